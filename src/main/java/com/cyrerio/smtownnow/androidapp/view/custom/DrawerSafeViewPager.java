package com.cyrerio.smtownnow.androidapp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * 드로워 넓히기
 */

public class DrawerSafeViewPager extends ViewPager {

	/**
	 * Defaults to false, so paging stays off until setPagingEnabled(true).
	 */
	private boolean enabled;

	public DrawerSafeViewPager(Context context) {
		super(context);
	}// end DrawerSafeViewPager()

	public DrawerSafeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}// end DrawerSafeViewPager()

	/**
	 * For Swipe Left and Right
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(enabled) {
			return super.onInterceptTouchEvent(ev);
		}// end if
		else {
			// Disable Swipe Left and Right
			final int action = MotionEventCompat.getActionMasked(ev);
			// Moves are dropped so a swipe can't page. Down and up still reach the pager to keep
			// its state.
			if(action == MotionEvent.ACTION_MOVE) {
				return false;
			}// end if
			// Even when the pager would intercept, false is returned so children keep the gesture.
			if(super.onInterceptTouchEvent(ev)) {
				super.onTouchEvent(ev);
			}// end if
			return false;
		}// end else
	}// end onInterceptTouchEvent()

	/**
	 * For Touch
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(enabled) {
			return super.onTouchEvent(ev);
		}// end if
		else {
			// Disable Swipe Left and Right
			final int action = MotionEventCompat.getActionMasked(ev);
			// Non-move events still go to the pager, for example to finish a touch it started.
			if(action == MotionEvent.ACTION_MOVE) {
				return false;
			}// end if
			return super.onTouchEvent(ev);
		}// end else
	}// end onTouchEvent()

	public void setPagingEnabled(boolean enabled) {
		this.enabled = enabled;
	}// end setPagingEnabled()

}// end DrawerSafeViewPager
