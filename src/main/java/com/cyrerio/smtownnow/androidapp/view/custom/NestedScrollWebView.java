/*
 * Hands touch-driven vertical scrolling to a nested scrolling parent through
 * NestedScrollingChildHelper. On a down event it starts a vertical nested scroll; on each move it
 * offers the delta to the parent first, lets the WebView scroll with what is left, and passes on
 * whatever the WebView did not use; any other action stops the nested scroll. mNestedOffsetY adds
 * up how far the parent moved this view during the gesture, so the event the WebView sees stays in
 * the gesture's coordinates. Every NestedScrollingChild method delegates to the helper.
 */
package com.cyrerio.smtownnow.androidapp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * 웹뷰 스크롤을 CoordinatorLayout(Behavior)에 전달하는 웹뷰
 */

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

	private NestedScrollingChildHelper mChildHelper;
	/**
	 * Reused for every move; the helper writes the parent's on-screen offset and consumed amounts
	 * into them.
	 */
	private final int[] mScrollOffset = new int[2];
	private final int[] mScrollConsumed = new int[2];
	private int mLastY;
	private int mNestedOffsetY;

	public NestedScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNestedScrollingEnabled(true);
	}// end NestedScrollWebView()

	// created on first use: View's constructor already calls setNestedScrollingEnabled for android:nestedScrollingEnabled
	private NestedScrollingChildHelper getChildHelper() {
		if(mChildHelper == null)
			mChildHelper = new NestedScrollingChildHelper(this);
		return mChildHelper;
	}// end getChildHelper()

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A copy is changed so the caller's event keeps its coordinates; it is recycled before
		// returning.
		MotionEvent event = MotionEvent.obtain(ev);
		int action = event.getActionMasked();
		if(action == MotionEvent.ACTION_DOWN)
			mNestedOffsetY = 0;

		// Read before the offset is applied, so mLastY follows the finger's raw position in the
		// view as it stands now.
		int eventY = (int) event.getY();
		event.offsetLocation(0, mNestedOffsetY);

		boolean result;
		switch(action) {
			case MotionEvent.ACTION_DOWN:
				mLastY = eventY;
				result = super.onTouchEvent(event);
				startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
				break;

			case MotionEvent.ACTION_MOVE:
				// Positive while the finger moves up, e.g. last 500 and now 480 gives 20.
				int deltaY = mLastY - eventY;
				if(dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
					// E.g. the parent consumes 12 of the 20, leaving 8 for the WebView.
					deltaY -= mScrollConsumed[1];
					event.offsetLocation(0, -mScrollOffset[1]);
					mNestedOffsetY += mScrollOffset[1];
				}// end if
				// Taking off the parent's offset makes the next delta count from where the finger
				// was relative to the view after it moved.
				mLastY = eventY - mScrollOffset[1];

				int oldScrollY = getScrollY();
				result = super.onTouchEvent(event);
				// What the WebView scrolled is worked out from the change in scrollY, since its
				// own onTouchEvent doesn't report a consumed amount.
				int consumedY = getScrollY() - oldScrollY;

				// Whatever the WebView did not use goes to the parent, e.g. 8 left and 5 scrolled
				// leaves 3.
				if(dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, mScrollOffset)) {
					mNestedOffsetY += mScrollOffset[1];
					mLastY -= mScrollOffset[1];
				}// end if
				break;

			// Up, cancel and any other pointer action all end the nested scroll here.
			default:
				result = super.onTouchEvent(event);
				stopNestedScroll();
				break;
		}// end switch

		event.recycle();
		return result;
	}// end onTouchEvent()

	//region NestedScrollingChild
	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		getChildHelper().setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return getChildHelper().isNestedScrollingEnabled();
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return getChildHelper().startNestedScroll(axes);
	}

	@Override
	public void stopNestedScroll() {
		getChildHelper().stopNestedScroll();
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return getChildHelper().hasNestedScrollingParent();
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return getChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
		return getChildHelper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
		return getChildHelper().dispatchNestedFling(velocityX, velocityY, consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return getChildHelper().dispatchNestedPreFling(velocityX, velocityY);
	}
	//endregion
}
