/*
 * Binds the fragment's five view fields to views in the inflated layout and clears them again when
 * unbound.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.custom.NestedScrollWebView;
import com.cyrerio.smtownnow.androidapp.view.custom.WebViewFooterView;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.fragment_webview_header, "field 'mHeader'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_webview_webview, "field 'mWebView'", NestedScrollWebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_webview_titlebar, "field 'mTitle'", V_TitleBar.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.fragment_webview_footer, "field 'mFooter'", WebViewFooterView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_webview_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // unbind may run only once, since a second call throws; nulling the fields is why
    // WebViewFragment checks mProgressBar and mWebView for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mWebView = null;
    target.mTitle = null;
    target.mFooter = null;
    target.mProgressBar = null;
  }
}
