package com.cyrerio.smtownnow.androidapp.view.wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * SimpleDraweeView 래퍼 (Fresco 는 Tool_App.init 에서 초기화)
 */

public class WSimpleDraweeView {

	private SimpleDraweeView mView;

	public WSimpleDraweeView(Context context) {
		mView = new SimpleDraweeView(context);
	}// end WSimpleDraweeView()

	public SimpleDraweeView getView() {
		return mView;
	}// end getView()

	public void setAspectRatio(float width, float height) {
		// The ratio is width / height, e.g. 16 and 9 give about 1.78. This is float division, so a
		// height of 0 gives Infinity, or NaN when both are 0.
		mView.setAspectRatio(width / height);
	}// end setAspectRatio()

	public void setPlaceHolderDrawable(Drawable drawable) {
		mView.getHierarchy().setPlaceholderImage(drawable);
	}// end setPlaceHolderDrawable()

	public void setImageURI(String url) {
		mView.setImageURI(url);
	}// end setImageURI()
}
