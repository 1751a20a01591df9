/*
 * Builds a frame that stacks offscreen page views under a full-size flip view that subclasses
 * draw, with a loading spinner on top until onComputeEnd. Touches go through a gesture detector to
 * the composer and to the subclass's scroll, fling and touch-up hooks. When the flip view becomes
 * visible, two background threads start: one recalculates position and posts redraws, the other
 * keeps a window of cached page bitmaps around the current page. Nothing is drawn or cached until
 * onComputePage_End has added at least one bitmap slot.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

public abstract class JMPageViewer__Parent<T extends JMPageComposer__Parent<?>> extends MLCommonView<FrameLayout> {
	protected enum Direction { Stop, Left, Right, LeftEnd, RightEnd };
	
	private 	T								mPageComposer;
	private View													mFlipView;
	/**
	 * Index of the page shown; touch handlers and the bitmap thread read it, and only
	 * movePage_Forward and movePage_Backward change it.
	 */
	private 	int												mPage_Current	= 0;
	/**
	 * While non-null, touches are swallowed; onComputeEnd removes it and sets it to null.
	 */
	private 	ProgressBar										mPB_Loading		= null;
	/**
	 * Set by the first onComputePage_End; until then the flip view clears itself and both threads
	 * only sleep.
	 */
	private 	boolean											mInitialized	= false;
	public T getPageComposer() { return mPageComposer; }
	
	/**
	 * Field initializers run after super(pContent) returns, so the activity lookup happens once
	 * the content is set.
	 */
	private GestureDetector mGestureDetector	= new GestureDetector(getMLActivity(), new GestureDetector.SimpleOnGestureListener(){
		@Override
		public void onLongPress(MotionEvent e) {
			mPageComposer.onLongClick(mPage_Current, e);
		}
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// A consumed click reports true; otherwise the result of the default listener is used.
			return mPageComposer.onClick(mPage_Current, e) ? true : super.onSingleTapUp(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			JMPageViewer__Parent.this.onScroll(distanceX, distanceY);
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			JMPageViewer__Parent.this.onFling(velocityX, velocityY);
			return true;
		}
		
	});

	
	/**
	 * One slot per finished page, appended in the order onComputePage_End is called and read by
	 * page index.
	 */
	private 	JMVector<PageBitmap> 			mPageBitmaps	= new JMVector<PageBitmap>();
	private 	Paint 											mWhitePaint		= new Paint();
	private 	Paint 											mPaint			= new Paint();

	private 	Thread 											mThread_Calculate	= null;
	private 	Thread 											mThread_PageBitmap	= null;

	public JMPageViewer__Parent(MLContent pContent, T pPageComposer) {
		super(pContent);
		
		setView(new FrameLayout(getMLActivity()){
			protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				JMPageViewer__Parent.this.onSizeChanged(w, h, oldw, oldh);
				
				// Each size change starts another thread that hands this viewer to the composer.
				new Thread(){public void run(){ mPageComposer.load(JMPageViewer__Parent.this); }}.start();
			}
		});
		
		mWhitePaint.setColor(Color.WHITE);
		
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		
		mPageComposer	= pPageComposer;
		
		mFlipView = new View(getMLActivity()){
			@Override
			protected void onDraw(Canvas canvas) {
				super.onDraw(canvas);

				if (mInitialized) { JMPageViewer__Parent.this.doDraw(canvas); }
				else {
					// Colour 0 fills with fully transparent black.
					canvas.drawColor(0);
				}
			}
			@Override
			protected void onWindowVisibilityChanged(int visibility) {
				super.onWindowVisibilityChanged(visibility);
				
				JMLog.e("FlipView onWindowVisibilityChanged " + visibility + ", " + getWidth() + ", " + getHeight());
				// Becoming visible starts a fresh pair of worker threads; any other visibility
				// interrupts them.
				if (visibility == View.VISIBLE) { surfaceCreated(); }
				else { surfaceDestroyed();	}
			}
		};
		mFlipView.setWillNotCacheDrawing(false);
		mFlipView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (mPB_Loading == null) {
					// Cancel events are kept from the detector, but the switch below still sees
					// them.
					if (e.getAction() != MotionEvent.ACTION_CANCEL) 
					{ mGestureDetector.onTouchEvent(e); }
					switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN		: {
						mPageComposer.onPressed(mPage_Current, e);
						break;
					}			
					case MotionEvent.ACTION_UP		: {
						mPageComposer.onTouchUp(mPage_Current, e);
						onTouchUp();
						break;
					}			
					}
				}
			
				// Always consuming the event keeps the rest of the gesture coming to this view.
				return true;
			}});
		getView().addView(mFlipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		

		mPB_Loading	= new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleInverse);
		mPB_Loading.setIndeterminate(true);
		FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Added after the flip view, so it draws above it in the bottom-right corner.
		fllp.gravity	= Gravity.BOTTOM | Gravity.RIGHT;
		getView().addView(mPB_Loading, fllp);
	}

	protected View getFlipView() {
		return mFlipView;
	}

	public void onComputePage_Start(MLCommonView<?> pPage) {
		// Index 0 puts the page view under the flip view, sized to the viewer's current width and
		// height.
		getView().addView(pPage.getView(), 0, new FrameLayout.LayoutParams(getWidth(), getHeight()));
		JMProject_AndroidApp.getHandler().postDelayed(new Runnable(){ public void run(){
			// The delayed task can run after destroy() has cleared the composer, hence the null
			// checks.
			if (getView() != null && getView().getLayoutParams() != null 
				&& mPageComposer != null && mPageComposer.getPageViewer() != null) {
				getView().getLayoutParams().height = mPageComposer.getPageViewer().getHeight();
				getView().requestLayout();
			}
		}}, 2);
	}

	public void onComputePage_End(MLCommonView<?> pPage) {
		JMLog.d("onComputePage_End " + getWidth() + ", " + getHeight());
		
		// From the fourth child on, page views are hidden; for example, the flip view, the spinner
		// and two page views make four.
		if (getView().getChildCount() >= 4) { pPage.getView().setVisibility(View.INVISIBLE); }


		PageBitmap pb	= new PageBitmap();
		mPageBitmaps.add(pb);
		
		mInitialized = true;
	}	
	
	/**
	 * A second call finds the spinner already null and does nothing.
	 */
	public void onComputeEnd() {
		if (mPB_Loading != null) {
			getView().removeView(mPB_Loading);
			mPB_Loading = null;
		}
	}

	protected abstract void onTouchUp();
	protected abstract void onScroll(float pDistanceX, float pDistanceY);
	protected abstract void onFling(float pVelocityX, float pVelocityY);
	protected abstract void onSizeChanged(int pW, int pH, int pOldW, int pOldH);
	protected abstract void calculateCurrentX();
	protected abstract void doDraw(Canvas pCanvas);

	/**
	 * Neither method checks bounds, so callers must keep the index between 0 and the page count
	 * minus 1.
	 */
	protected void movePage_Forward() {
		mPage_Current	-= 1;
	}
	
	protected void movePage_Backward() {
		mPage_Current	+= 1;
	}
	
	protected int getPage_Current() { return mPage_Current; }
	protected int getPage_Count() { return mPageComposer.getPage_Count(); }
	
	/**
	 * Draws the cached bitmap for the page, or a white rectangle when the slot is missing, empty
	 * or recycled.
	 */
	protected void doDraw_Bitmap(Canvas canvas, int pPageIndex, Rect src, Rect dst) {
		Bitmap bm	= null;

		// Marks the slot as in use so the bitmap thread neither replaces nor evicts this bitmap
		// while it is drawn.
		if (pPageIndex < mPageBitmaps.size()) { mPageBitmaps.get(pPageIndex).mOnDrawForBitmap	= true; }
		
		if (pPageIndex < mPageBitmaps.size()) { bm	= mPageBitmaps.get(pPageIndex).mBitmap; }
		if (bm != null && !bm.isRecycled()) {
			canvas.drawBitmap(bm, src, dst, mPaint);
		}
		else {
			canvas.drawRect(dst, mWhitePaint);
		}
		
		if (pPageIndex < mPageBitmaps.size()) { mPageBitmaps.get(pPageIndex).mOnDrawForBitmap	= false; }
	}	

	
	
	
	public void surfaceCreated() {
		// Every 15 ms or so it calls calculateCurrentX and posts one invalidate; mPoster stays set
		// until that post runs, so redraws never queue up.
		mThread_Calculate = new Thread() {
			private Runnable mPoster	= null;
			@Override
			public void run() {
				try {
					while(!Thread.currentThread().isInterrupted()) {
						try {
							if (!mInitialized) {
								Thread.sleep(200);
								continue;
							}
							if (mPoster == null) {
								calculateCurrentX();

								mPoster	= new Runnable(){
									@Override
									public void run() {
										mFlipView.invalidate();
										mPoster	= null;
									}
								};
								JMProject_AndroidApp.getHandler().post(mPoster);
							}
						}
						catch (InterruptedException e) { Thread.currentThread().interrupt(); }
						catch (Throwable e) { JMLog.ex(e); }
						finally {
							// An interrupt during this sleep escapes the inner catch, reaches the
							// outer one and ends the thread.
							Thread.sleep(15);
						}
					}				
				}
				catch (InterruptedException e) { }
				catch (Throwable e) { JMLog.ex(e); }
				finally {
					mThread_Calculate	= null;
				}
			}};
			mThread_Calculate.start();

			

			
			mThread_PageBitmap = new Thread(){
				private JMVector<Bitmap> mToRecycle = new JMVector<Bitmap>();
				private Runnable mPoster	= null;
			
				// Renders a page again only when its index has a slot and the slot is empty or the
				// page is dirty, and skips it while the slot is being drawn. Returns true only
				// when a new bitmap was installed; an OutOfMemoryError leaves the slot unchanged.
				private boolean refreshBitmap(int pPageIndex) {
					if (pPageIndex >= 0 && pPageIndex < mPageBitmaps.size() 
						&& (mPageBitmaps.get(pPageIndex).mBitmap == null || getPageComposer().getPage(pPageIndex).isDirty())) {  
						Bitmap nbm	= null;
						if (!mPageBitmaps.get(pPageIndex).mOnDrawForBitmap) { 
							try {
								nbm	= mPageComposer.createPageBitmap(pPageIndex);
								getPageComposer().getPage(pPageIndex).flushDirty();
							}
							catch (OutOfMemoryError e) { }
							catch (Throwable e) { 
								JMLog.ex(e);
								if (nbm != null) { if (!nbm.isRecycled()) { nbm.recycle(); } nbm = null; }
						  
							}
						}
						if (nbm != null) {
							Bitmap rbm	= mPageBitmaps.get(pPageIndex).mBitmap;
							
							mPageBitmaps.get(pPageIndex).mBitmap	= nbm;
							if (rbm != null && !rbm.isRecycled()) {
								// The replaced bitmap is recycled on the worker thread's next pass
								// rather than here.
								mToRecycle.add(rbm);
							}
							
							
							return true;
						}
					}
					
					return false;
				}

				@Override
				public void run() {
					try {
						while(!Thread.currentThread().isInterrupted()) {
							try {
								if (!mInitialized) {
									Thread.sleep(100);
									continue;
								}
								if (mPoster == null) {
									Bitmap rbm;
									// Pages within 2 of the current one stay restored; bitmaps are kept only within 1
									for (int i = 0; i < mPageBitmaps.size(); i++) {
										
										// Example with current page 5: pages 3 to 7 are restored,
										// bitmaps stay only for 4 to 6, and pages outside 3 to 7
										// are destroyed.
										if (getPage_Current() - 2 <= i && i <= getPage_Current() + 2) { getPageComposer().getPage(i).restore(); }

										if (!(getPage_Current() - 1 <= i && i <= getPage_Current() + 1)) {
											if (mPageBitmaps.get(i).mBitmap != null && !mPageBitmaps.get(i).mOnDrawForBitmap) {
												// Clearing dirty before eviction means a page that
												// comes back is rendered again only because its slot
												// is empty.
												getPageComposer().getPage(i).flushDirty();
												rbm	= mPageBitmaps.get(i).mBitmap;
												mPageBitmaps.get(i).mBitmap	= null;
												final Bitmap fbm	= rbm;
												JMProject_AndroidApp.getHandler().post(new Runnable() { public void run() { if (!fbm.isRecycled()) { fbm.recycle(); } } });
											}
										}
										
										if (!(getPage_Current() - 2 <= i && i <= getPage_Current() + 2)) { getPageComposer().getPage(i).destroy(); }

									}
									
									while (0 < mToRecycle.size()) {
										rbm	= mToRecycle.get(0);	
										if (rbm != null && !rbm.isRecycled()) { rbm.recycle(); }
										mToRecycle.remove(0);
									}

									// Renders at most one bitmap per pass, trying the current
									// page, then +1, -1, +2 and -2 within range. With page 0 of 3,
									// it tries 0, 1 and then 2.
									mPoster	= new Runnable() {
										@Override
										public void run() {
											try {
												int i; 
												i = getPage_Current();
												if (refreshBitmap(i)) { return; }
												if (getPage_Current() < getPage_Count() - 1) { i = getPage_Current() + 1; if (refreshBitmap(i)) { return; } } 
												if (getPage_Current() > 0) { i = getPage_Current() - 1; if (refreshBitmap(i)) { return; } }
												if (getPage_Current() < getPage_Count() - 2) { i = getPage_Current() + 2; if (refreshBitmap(i)) { return; } } 
												if (getPage_Current() > 1) { i = getPage_Current() - 2; if (refreshBitmap(i)) { return; } }
												
											}
											catch (OutOfMemoryError e) { }
											catch (Throwable e) { JMLog.ex(e); }
											finally {
												// Clearing this lets the worker loop schedule the
												// next pass.
												mPoster	= null;
											}
										}
									};
									JMProject_AndroidApp.getHandler().post(mPoster);

								}
								else {
									// While a pass is still pending, the loop only requests
									// garbage collection.
									System.gc();
								}
							}
							catch (OutOfMemoryError e) { System.gc(); }
							catch (InterruptedException e) { Thread.currentThread().interrupt(); }
							catch (Throwable e) { System.gc(); JMLog.ex(e); }
							finally {
								Thread.sleep(200);

								// About one pass in five also requests a collection.
								if (Math.random() < 0.2) {
									System.gc();
								}
							}
						}				
					}
					catch (InterruptedException e) { }
					catch (Throwable e) { JMLog.ex(e); }
					finally {
						mThread_PageBitmap	= null;
					}
					
				}};
			mThread_PageBitmap.setPriority(Thread.MIN_PRIORITY);
			mThread_PageBitmap.start();
	}
	

	public void surfaceDestroyed() {
		// Both threads exit at their next interrupt check or sleep.
		if (mThread_Calculate != null) { mThread_Calculate.interrupt(); mThread_Calculate = null; }
		if (mThread_PageBitmap != null) { mThread_PageBitmap.interrupt(); mThread_PageBitmap = null; }
	}

	/**
	 * Reads the frame's size, which is 0 before the first layout.
	 */
	public int getWidth() {
		return getView().getWidth();
	}

	public int getHeight() {
		return getView().getHeight();
	}
	
	public void destroy() {
		surfaceDestroyed();

		// After this, the composer field is null, which the delayed layout task in
		// onComputePage_Start checks for.
		if (mPageComposer != null) { mPageComposer.destroy(); mPageComposer = null; }
	}

	/**
	 * Cache slot for one page: its rendered bitmap, or null, and a flag that is true while
	 * doDraw_Bitmap draws it.
	 */
	private class PageBitmap {
		private Bitmap mBitmap		= null;
		private boolean mOnDrawForBitmap	= false;
	}
}
