/*
 * Defines the source of pages for a viewer: subclasses report the page count, return pages by
 * index, render a page to a bitmap and react to press, click, long-click and touch-up events. Each
 * event comes with the index the viewer treats as current. load only records the viewer, so
 * getPageViewer returns null until load has run.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.cyrelix.lib.android.ml.MLContent;

public abstract class JMPageComposer__Parent<T extends JMPageComposer_Page__Parent<?, ?>> {
	
	private 	MLContent 			mMLContent;
	private 	JMPageViewer__Parent<?> 	mPageViewer;
	
	
	public MLContent getMLContent()				{ return mMLContent; }
	public JMPageViewer__Parent<?> getPageViewer()		{ return mPageViewer; }


	public JMPageComposer__Parent(MLContent pMLContent) {
		mMLContent	= pMLContent;
	}
	
	public abstract int getPage_Count();
	public abstract T getPage(int pPageIndex);
	
	/**
	 * The viewer in this package calls this from a new background thread on every size change of
	 * its frame, so overrides run off the UI thread and may run more than once.
	 */
	public void load(JMPageViewer__Parent<?> pPageViewer) {
		mPageViewer	= pPageViewer;
	}
	
	public abstract Bitmap createPageBitmap(int pPageIndex);
	public abstract void destroy();
	public abstract void onPressed(int pPageIndex, MotionEvent pEvent);
	/**
	 * Returning true marks the tap as handled; false lets the viewer fall back to the default
	 * gesture result.
	 */
	public abstract boolean onClick(int pPageIndex, MotionEvent pEvent);
	public abstract void onLongClick(int pPageIndex, MotionEvent pEvent);
	public abstract void onTouchUp(int pPageIndex, MotionEvent pEvent);

}
