/*
 * Wraps an Android view of type T together with the MLContent that owns it, and stores the wrapper
 * in the view's tag so getContainer can recover it from the bare view. setView must run before any
 * view accessor, since getView returns null until then.
 */
package com.cyrelix.lib.android.ml;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.cyrelix.lib.android.R;

@SuppressWarnings("unchecked")
public abstract class MLCommonView<T extends View> {

	private T mRoot;
	public T getView() {
		return mRoot;
	}

	/**
	 * 해당 소유한 mcontent 객체<br>
	 * 특히, 만일 mcontent가 없는 activity를 띄우는 경우가 있을수 있다.
	 * 이럴때는 pureMCoeent를 생성해서 넣어줄수 있다.
	 */
	private MLContent mMLContent;
	public MLContent getMLContent() {
		return mMLContent;
	}

	public MLActivity getMLActivity() {
		return mMLContent.getMLActivity();
	}

	public MLCommonView(MLContent pMLContent) {
		mMLContent = pMLContent;
	}

	/**
	 * View의 태그에 저장된 MLCommonView를 얻어내는 메서드
	 */
	public static <T extends MLCommonView<?>> T getContainer(View v) {
		// The unchecked cast trusts the caller's T. A view with no tag yields null.
		return (T) v.getTag(R.id.JMCommonView_TagKey);
	}

	protected void setView(T pRoot) {
		mRoot = pRoot;
		mRoot.setTag(R.id.JMCommonView_TagKey, this);
	}

	public void setBackgroundDrawable(Drawable pDrawable) {
		// View.setBackground exists only from API level 16, so older devices use the deprecated
		// setter.
		if (Build.VERSION.SDK_INT < 16)
			getView().setBackgroundDrawable(pDrawable);
		else
			getView().setBackground(pDrawable);
	}

	public void setEnabled(boolean pIsEnabled) {
		if (getView().isEnabled() != pIsEnabled) {
			getView().setEnabled(pIsEnabled);
		}
	}

	public void setVisibility(int pVisibility) {
		if (getView().getVisibility() != pVisibility) {
			getView().setVisibility(pVisibility);
		}
	}
}
