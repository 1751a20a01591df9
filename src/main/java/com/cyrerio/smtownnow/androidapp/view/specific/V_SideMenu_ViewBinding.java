/*
 * Wires four views inside V_SideMenu's layout to its click handlers: the setting link goes to
 * OnClickSettingLink, and the three social login links go to one OnClickSocialLogin. Only
 * listeners are bound, not fields, so unbind just detaches and nulls the four stored views after
 * checking that it hasn't run already.
 */
package com.cyrerio.smtownnow.androidapp.view.specific;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class V_SideMenu_ViewBinding implements Unbinder {
  private V_SideMenu target;

  private View view7f0802da;

  private View view7f0802ef;

  private View view7f0802ee;

  private View view7f0802f0;

  public V_SideMenu_ViewBinding(V_SideMenu target) {
    this(target, target);
  }

  public V_SideMenu_ViewBinding(final V_SideMenu target, View source) {
    this.target = target;

    View view;
    // A required lookup makes the constructor fail if any of these ids is missing from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.view_sidemenu_iv_setting_link, "method 'OnClickSettingLink'");
    view7f0802da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSettingLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sidemenu_view_login_cyrerio_link, "method 'OnClickSocialLogin'");
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three login links share this handler, and p0 is the tapped view, which is what tells
        // them apart.
        target.OnClickSocialLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sidemenu_view_login_facebook_link, "method 'OnClickSocialLogin'");
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSocialLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sidemenu_view_login_twitter_link, "method 'OnClickSocialLogin'");
    view7f0802f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSocialLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0802da.setOnClickListener(null);
    view7f0802da = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
  }
}
