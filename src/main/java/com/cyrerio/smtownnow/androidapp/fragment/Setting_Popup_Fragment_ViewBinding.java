/*
 * Binds Setting_Popup_Fragment to its layout. The title bar and description text are assigned to
 * the fragment, and three login views get listeners that all call OnClickLogin with the tapped
 * view, which the fragment uses to choose the sign-in type. unbind clears these once and throws on
 * a second call.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Setting_Popup_Fragment_ViewBinding implements Unbinder {
  private Setting_Popup_Fragment target;

  /**
   * Holds the membership login view for unbind; the next two fields hold the Facebook and Twitter
   * login views.
   */
  private View view2131297082;

  private View view2131297081;

  private View view2131297083;

  public Setting_Popup_Fragment_ViewBinding(final Setting_Popup_Fragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fragment_setting_popup_titlebar, "field 'mTitleBar'", V_TitleBar.class);
    target.mTvLoginDescription = Utils.findRequiredViewAsType(source, R.id.f_setting_popup_tv_login_description, "field 'mTvLoginDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_setting_popup_v_login_membership, "method 'OnClickLogin'");
    view2131297082 = view;
    // Debouncing drops a tap that closely follows another one, which keeps a double tap from
    // starting two sign-in flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 instead of a fixed type lets the one handler branch on the tapped view's id.
        target.OnClickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_setting_popup_v_login_facebook, "method 'OnClickLogin'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_setting_popup_v_login_twitter, "method 'OnClickLogin'");
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Setting_Popup_Fragment target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvLoginDescription = null;

    // Removing each listener drops its captured reference to the fragment.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
