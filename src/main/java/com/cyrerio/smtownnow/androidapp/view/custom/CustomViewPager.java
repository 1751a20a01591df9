package com.cyrerio.smtownnow.androidapp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 커스텀 뷰페이저
 */

public class CustomViewPager extends ViewPager {

	/**
	 * Boxed, so disableScroll(null) would fail on unboxing. Pass true or false.
	 */
	private Boolean disable = false;

	public CustomViewPager(Context context) {
		super(context);
	}// end CustomViewPager()

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}// end CustomViewPager()

	/**
	 * For Swipe Left and Right
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// An IllegalArgumentException from the pager is treated as not intercepting.
		try {
			return !disable && super.onInterceptTouchEvent(ev);
		} catch(IllegalArgumentException ex) {
			return false;
		}// end catch
	}// end onInterceptTouchEvent()

	/**
	 * For Touch
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While disabled, no touch reaches the pager, so it cannot be swiped.
		return !disable && super.onTouchEvent(event);
	}// end onTouchEvent()

	public void disableScroll(Boolean disable) {
		this.disable = disable;
	}// end disableScroll()

}// end CustomViewPager
