/*
 * Binds Setting_Manage_Account_Fragment to its layout. Four display views are looked up by id and
 * assigned to the fragment, and the logout view is both stored in mTvLogout and wired to
 * OnClickLogInLogOut. unbind reverses this once and throws if it is called again.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Setting_Manage_Account_Fragment_ViewBinding implements Unbinder {
  private Setting_Manage_Account_Fragment target;

  /**
   * Keeps the logout view so unbind can remove its click listener.
   */
  private View view2131296910;

  public Setting_Manage_Account_Fragment_ViewBinding(final Setting_Manage_Account_Fragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.f_setting_manage_account_v_title_bar, "field 'mTitleBar'", V_TitleBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.f_setting_manage_account_tv_username, "field 'mTvName'", TextView.class);
    // mVBtnline is taken as a plain View, because the fragment only sets its background.
    target.mVBtnline = Utils.findRequiredView(source, R.id.f_setting_manage_account_v_btnline, "field 'mVBtnline'");
    target.mIvLoginIcon = Utils.findRequiredViewAsType(source, R.id.f_setting_manage_account_iv_signin_icon, "field 'mIvLoginIcon'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks that the same
    // view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.f_setting_manage_account_tv_logout, "field 'mTvLogout' and method 'OnClickLogInLogOut'");
    target.mTvLogout = Utils.castView(view, R.id.f_setting_manage_account_tv_logout, "field 'mTvLogout'", TextView.class);
    view2131296910 = view;
    // Debouncing drops a tap that closely follows another one, so a double tap does not open two
    // logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLogInLogOut();
      }
    });
  }

  @Override
  public void unbind() {
    Setting_Manage_Account_Fragment target = this.target;
    // Once target is null the bindings are gone, so a repeat call fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvName = null;
    target.mVBtnline = null;
    target.mIvLoginIcon = null;
    target.mTvLogout = null;

    view2131296910.setOnClickListener(null);
    view2131296910 = null;
  }
}
