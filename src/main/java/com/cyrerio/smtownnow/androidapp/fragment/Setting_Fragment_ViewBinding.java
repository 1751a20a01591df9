/*
 * Connects Setting_Fragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's view fields, and attaches click listeners that call the
 * fragment's five row handlers. Each clickable view is kept in a field so unbind can later remove
 * its listener. unbind clears every fragment field it set and throws if called a second time, so
 * it pairs with exactly one construction.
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
import com.obletra.android.scalablelayout.ScalableLayout;

public class Setting_Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as cleared.
   */
  private Setting_Fragment target;

  /**
   * Holds the account management row so unbind can remove its listener; the four fields below do
   * the same for the push, notice, terms and privacy rows.
   */
  private View view2131296929;

  private View view2131296927;

  private View view2131296923;

  private View view2131296920;

  private View view2131296925;

  public Setting_Fragment_ViewBinding(final Setting_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and the quoted text names the field in that error. All eleven fields are filled before any
    // listener is attached.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.f_setting_v_titlebar, "field 'mTitleBar'", V_TitleBar.class);
    target.mTvManageAccount = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_manage_account, "field 'mTvManageAccount'", TextView.class);
    target.mTvPushSetting = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_push_setting, "field 'mTvPushSetting'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvServiceInfo = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_service_info, "field 'mTvServiceInfo'", TextView.class);
    target.mTvTermOfUses = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_tou, "field 'mTvTermOfUses'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_version_info, "field 'mTvVersionInfo'", TextView.class);
    target.mIvNewVersion = Utils.findRequiredViewAsType(source, R.id.f_setting_iv_version_info, "field 'mIvNewVersion'", ImageView.class);
    target.mTvVersionNumber = Utils.findRequiredViewAsType(source, R.id.f_setting_tv_version_number, "field 'mTvVersionNumber'", TextView.class);
    // mSlVersionInfo gets no listener here; its click is set only by
    // Setting_Fragment.versionCheck, when a higher build is reported.
    target.mSlVersionInfo = Utils.findRequiredViewAsType(source, R.id.f_setting_sl_version_info, "field 'mSlVersionInfo'", ScalableLayout.class);
    // The tap is bound to a separate view from the label TextView bound above, so that view, not
    // the label, is the tap target.
    view = Utils.findRequiredView(source, R.id.f_setting_sl_manage_account, "method 'OnClickSettingManageAccount'");
    view2131296929 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
    // double tap starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSettingManageAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_setting_sl_push_setting, "method 'OnClickSettingPush'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSettingPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_setting_sl_notice, "method 'OnClickNotice'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_setting_sl_tou, "method 'OnClickTermOfUses'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTermOfUses();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_setting_sl_privacy_policy, "method 'OnClickPrivacyPolicy'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    Setting_Fragment target = this.target;
    // A second call finds target null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fragment's fields be cleared after this.target is already null.
    this.target = null;

    target.mTitleBar = null;
    target.mTvManageAccount = null;
    target.mTvPushSetting = null;
    target.mTvNotice = null;
    target.mTvServiceInfo = null;
    target.mTvTermOfUses = null;
    target.mTvPrivacyPolicy = null;
    target.mTvVersionInfo = null;
    target.mIvNewVersion = null;
    target.mTvVersionNumber = null;
    target.mSlVersionInfo = null;

    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // keep it reachable.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
