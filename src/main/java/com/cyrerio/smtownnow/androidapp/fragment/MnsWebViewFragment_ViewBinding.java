/*
 * Looks up MnsWebViewFragment's title bar and WebView in a given root by id and assigns them to
 * its fields, then clears both when unbind is called.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class MnsWebViewFragment_ViewBinding implements Unbinder {
  private MnsWebViewFragment target;

  public MnsWebViewFragment_ViewBinding(MnsWebViewFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or resolves to a different view type; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_mns_webview_titlebar, "field 'mTitle'", V_TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_mns_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MnsWebViewFragment target = this.target;
    // target is nulled on the first unbind, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
  }
}
