/*
 * Wires the footer's views to the WebViewFooterView target. It assigns the two arrow ImageViews to
 * the target's fields and attaches a debounced click listener to the root and to the four button
 * views, each forwarding to the matching target method. It keeps references to those views so that
 * unbind can detach the listeners and clear the target fields. unbind may run only once.
 */
package com.cyrerio.smtownnow.androidapp.view.custom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class WebViewFooterView_ViewBinding implements Unbinder {
	private WebViewFooterView target;
	private View rootView;
	private View leftView;
	private View rightView;
	private View refreshView;
	private View moreView;


	@UiThread
	public WebViewFooterView_ViewBinding(WebViewFooterView target) {
		// The target view itself is the source searched for the ids.
		this(target, target);
	}// end WebViewFooterView_ViewBinding()


	@UiThread
	public WebViewFooterView_ViewBinding(final WebViewFooterView target, View source) {
		this.target = target;
		// findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
		// string names the field in that error.
		target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.view_webview_footer_view_iv_left, "field 'mIvLeft'", ImageView.class);
		target.mIvRight = Utils.findRequiredViewAsType(source, R.id.view_webview_footer_view_iv_right, "field 'mIvRight'", ImageView.class);
		View rootView = Utils.findRequiredView(source, R.id.view_webview_footer_view_sl_root, "method 'OnClickRoot'");
		this.rootView = rootView;
		// DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls the
		// target once.
		rootView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.OnClickRoot();
					}// end doClick()
				}// end DebouncingOnClickListener()
		);
		// The left, right, refresh and more views are each looked up and wired the same way as the
		// root.
		View leftView = Utils.findRequiredView(source, R.id.view_webview_footer_view_view_left, "method 'OnClickLeft'");
		this.leftView = leftView;
		leftView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.OnClickLeft();
					}// end doClick()
				}// end DebouncingOnClickListener()
		);
		View rightView = Utils.findRequiredView(source, R.id.view_webview_footer_view_view_right, "method 'OnClickRight'");
		this.rightView = rightView;
		rightView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.OnClickRight();
					}// end doClick()
				}// end DebouncingOnClickListener()
		);
		View refreshView = Utils.findRequiredView(source, R.id.view_webview_footer_view_view_refresh, "method 'OnClickRefresh'");
		this.refreshView = refreshView;
		refreshView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.OnClickRefresh();
					}// end doClick()
				}// end DebouncingOnClickListener()
		);
		View moreView = Utils.findRequiredView(source, R.id.view_webview_footer_view_view_more, "method 'OnClickMore'");
		this.moreView = moreView;
		moreView.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.OnClickMore();
					}// end doClick()
				}// end DebouncingOnClickListener()
		);
	}// end WebViewFooterView_ViewBinding()


	@Override
	public void unbind() {
		WebViewFooterView target = this.target;
		// Once target is null the bindings are gone, so a second unbind throws.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing these fields lets the footer drop its references to the views.
		target.mIvLeft = null;
		target.mIvRight = null;

		// Removing the listeners stops the views from holding the target through the anonymous
		// classes.
		this.rootView.setOnClickListener(null);
		this.rootView = null;
		this.leftView.setOnClickListener(null);
		this.leftView = null;
		this.rightView.setOnClickListener(null);
		this.rightView = null;
		this.refreshView.setOnClickListener(null);
		this.refreshView = null;
		this.moreView.setOnClickListener(null);
		this.moreView = null;
	}// end unbind()

}	// end WebViewFooterView_ViewBinding
