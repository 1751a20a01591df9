/*
 * Groups a page's elements in one vector and passes restore, destroy and flushDirty on to each
 * element in vector order. The page counts as dirty when at least one element is dirty, which is
 * how callers decide whether the page must be rendered again.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.view.View;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;

public abstract class JMPageComposer_Page__Parent<T extends View, Y extends JMPageComposer_PageElem__Parent<?>> extends MLCommonView<T> {

	private		JMVector<Y>						mElems		= new JMVector<Y>();
	
	public JMVector<Y> getElems()				{ return mElems; }

	public JMPageComposer_Page__Parent(MLContent pMLContent) {
		super(pMLContent);
	}
	
	
	public void restore() {
		for (Y elem : mElems) {
			elem.restore();
		}	
	}

	public void destroy() {
		for (Y elem : mElems) {
			elem.destroy();
		}	
	}
	
	/**
	 * Stops at the first dirty element; with no elements the loop never runs and the result stays
	 * false.
	 */
	public boolean isDirty() {
		boolean result = false;
		
		for (Y elem : mElems) {
			if (elem.isDirty()) { result = true; break; }
		}
		
		return result;
	}
	
	public void flushDirty() {
		for (Y elem : mElems) {
			elem.flushDirty();
		}
	}

}
