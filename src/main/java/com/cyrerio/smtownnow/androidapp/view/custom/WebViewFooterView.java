/*
 * A web-view footer with back, forward, refresh and more buttons. The constructor inflates the
 * layout into this frame and binds the two arrow icons and the click handlers. Each click is
 * forwarded to one OnClickView listener when one is set. reloadButtonIcon swaps the arrow images
 * between on and off states.
 */
package com.cyrerio.smtownnow.androidapp.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrerio.smtownnow.androidapp.R;

/**
 * 웹뷰 푸터 뷰
 */

public class WebViewFooterView extends FrameLayout {

	Context mContext;
	OnClickView mOnClickViewListener;
	/**
	 * These are null until ButterKnife.bind runs in the constructor.
	 */
	@BindView(R.id.view_webview_footer_view_iv_left) ImageView mIvLeft;
	@BindView(R.id.view_webview_footer_view_iv_right) ImageView mIvRight;

	/**
	 * The methods receive the four footer button clicks.
	 */
	public interface OnClickView {
		public void OnClickLeft();
		public void OnClickRight();
		public void OnClickRefresh();
		public void OnClickMore();
	}// end OnClickView

	/**
	 * Root clicks are bound but do nothing.
	 */
	@OnClick(R.id.view_webview_footer_view_sl_root)
	void OnClickRoot() {

	}// end OnClickRoot()

	@OnClick(R.id.view_webview_footer_view_view_left)
	void OnClickLeft() {
		// With no listener set, the click is dropped.
		if(mOnClickViewListener != null) {
			mOnClickViewListener.OnClickLeft();
		}// end if
	}// end OnClickLeft()

	@OnClick(R.id.view_webview_footer_view_view_right)
	void OnClickRight() {
		if(mOnClickViewListener != null) {
			mOnClickViewListener.OnClickRight();
		}// end if
	}// end OnClickRight()

	@OnClick(R.id.view_webview_footer_view_view_refresh)
	void OnClickRefresh() {
		if(mOnClickViewListener != null) {
			mOnClickViewListener.OnClickRefresh();
		}// end if
	}// end OnClickRefresh()

	@OnClick(R.id.view_webview_footer_view_view_more)
	void OnClickMore() {
		if(mOnClickViewListener != null) {
			mOnClickViewListener.OnClickMore();
		}// end if
	}// end OnClickMore()

	/**
	 * Call this after navigation so that each arrow's image matches whether the page can go back
	 * or forward.
	 */
	public void reloadButtonIcon(boolean canGoBack, boolean canGoForward){
		if(canGoBack){
			mIvLeft.setImageResource(R.drawable.btn_left);
		}// end if
		else{
			mIvLeft.setImageResource(R.drawable.btn_off_left);
		}// end else

		if(canGoForward){
			mIvRight.setImageResource(R.drawable.btn_right);
		}// end if
		else{
			mIvRight.setImageResource(R.drawable.btn_off_right);
		}// end else
	}// end reloadButtonIcon()

	public WebViewFooterView(Context context) {
		this(context, null);
	}// end WebViewFooterView()

	public WebViewFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initializeLayout();
	}// end WebViewFooterView()

	private void initializeLayout() {
		// Passing this as root attaches the inflated children directly to this frame. That must
		// happen before bind, so the ids can be found.
		LayoutInflater.from(mContext).inflate(R.layout.view_webview_footer_view, this);
		ButterKnife.bind(this);
	}// end initializeLayout()

	/**
	 * This overloads View.setOnClickListener with a different parameter type. It does not change
	 * the frame's own View click listener.
	 */
	public void setOnClickListener(final OnClickView listener) {
		mOnClickViewListener = listener;
	}// end setOnClickListener()

}// end WebViewFooterView
