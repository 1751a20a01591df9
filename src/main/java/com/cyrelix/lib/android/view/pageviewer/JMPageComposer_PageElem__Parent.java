/*
 * Holds the state of one element of a composed page: the view it wraps, the content it was built
 * from, a restored flag that restore() sets and destroy() clears, and a dirty flag. The dirty flag
 * starts true, so a new element counts as needing a fresh render until flushDirty() or
 * setDirty(false) clears it.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.app.Activity;
import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;

public abstract class JMPageComposer_PageElem__Parent<T extends View> {

	protected 	boolean		mIsRestored	= false;
	private 	T 			mView;
	private		boolean		mIsDirty	= true;
	private		MLContent	mMLContent	= null;
	
	public MLContent getMLContent()		{ return mMLContent; }
	/**
	 * Dereferences the content given to the constructor, so it needs a non-null content.
	 */
	public Activity getMLActivity()		{ return mMLContent.getMLActivity(); }
	
	public JMPageComposer_PageElem__Parent(MLContent pMLContent) {
		mMLContent	= pMLContent;
	}
		
	public void setView(T pView) 			{ mView				= pView;	}
	public T getView()						{ return mView;					}

	public void restore()					{ mIsRestored		= true;		}
	public void destroy()					{ mIsRestored		= false;	}
	
	public void setDirty(boolean pFlag)		{ mIsDirty			= pFlag;	}
	public boolean isDirty()				{ return mIsDirty;				}
	public void flushDirty()				{ mIsDirty			= false;	}

	
}
