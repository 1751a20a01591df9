/*
 * Binds the title bar, WebView and progress wheel of SettingWebView_Fragment's layout to its
 * fields and clears them on unbind, implementing butterknife's Unbinder. Each lookup throws if the
 * id is missing or has the wrong type, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class SettingWebView_Fragment_ViewBinding implements Unbinder {
  private SettingWebView_Fragment target;

  public SettingWebView_Fragment_ViewBinding(SettingWebView_Fragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_setting_webview_titlebar, "field 'mTitle'", V_TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_setting_webview_webview, "field 'mWebView'", WebView.class);
    // The wheel is cast to ProgressWheel, so the layout must declare that exact view class for
    // this id.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.fragment_setting_webview_progress_wheel, "field 'mProgress'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    SettingWebView_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first; the fragment's WebView callbacks check mProgress for null
    // because these fields can be cleared while pages are still loading.
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.mProgress = null;
  }
}
