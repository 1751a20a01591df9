/*
 * Shows web content in fullscreen by laying the supplied view over the activity's decor inside a
 * black, touch-consuming holder. On show, it saves the current orientation, forces landscape, and
 * sets the fullscreen and keep-screen-on flags. On hide, it removes the holder, clears both flags
 * and restores the saved orientation. mCustomView marks whether fullscreen is active, and both
 * callbacks check it first.
 */
package com.cyrerio.smtownnow.androidapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * 전체화면 설정
 */
public class FullScreenChromeClient extends WebChromeClient {

	/**
	 * Only one custom view can be shown at a time. These fields are set together on show and
	 * cleared on hide.
	 */
	private Activity	mActivity;
	private View		mCustomView;
	private CustomViewCallback mCustomViewCallback;
	private int		mOriginalOrientation;
	private FullscreenHolder mFullscreenContainer;

	public FullScreenChromeClient(Activity activity) {
		mActivity = activity;
	}// end FullScreenChromeClient()

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {

		// While a view is already showing, a new request is refused at once through its own
		// callback.
		if(mCustomView != null) {
			callback.onCustomViewHidden();
			return;
		}// end if

		// Saved so that onHideCustomView can restore the orientation the activity had before
		// fullscreen.
		mOriginalOrientation = mActivity.getRequestedOrientation();

		FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
		mFullscreenContainer = new FullscreenHolder(mActivity);
		// Index -1 appends the view at the end of the holder's children.
		mFullscreenContainer.addView(view, -1);
		decor.addView(mFullscreenContainer, -1);
		mCustomView = view;
		mCustomViewCallback = callback;
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		mActivity.getWindow().setAttributes(lp);

	}// end onShowCustomView()

	@Override
	public void onHideCustomView() {
		// A hide with nothing shown does nothing.
		if(mCustomView == null) {
			return;
		}// end if

		FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
		decor.removeView(mFullscreenContainer);
		mFullscreenContainer = null;
		mCustomView = null;
		{
			mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			mActivity.setRequestedOrientation(mOriginalOrientation);
		}
		// The stored callback is told that the view is hidden only on SDK versions below 19.
		if(Build.VERSION.SDK_INT < 19) {
			mCustomViewCallback.onCustomViewHidden();
		}// end if
	}// end onHideCustomView()

	/**
	 * Returns non-null only while fullscreen is shown.
	 */
	public View getCustomView() {
		return mCustomView;
	}// end getCustomView()

	/**
	 * Returning true from onTouchEvent consumes touches that reach the holder, so they do not pass
	 * to the views behind it.
	 */
	static class FullscreenHolder extends FrameLayout {
		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
		}// end FullscreenHolder()
		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}// end onTouchEvent()
	}// end FullscreenHolder

}// end FullScreenChromeClient
