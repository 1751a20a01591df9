/*
 * Connects the photo popup dialog's views to its fields and click handlers, and undoes that on
 * unbind. The constructor looks up the pager, the left and right arrow views and the close view.
 * Each clickable view is also kept in a field of its own so unbind can later clear its listener.
 * Every lookup is required, so a layout missing one of these ids fails at bind time rather than at
 * first use.
 */
package com.cyrerio.smtownnow.androidapp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.custom.CustomViewPager;

public class Photo_Popup_dialog_ViewBinding implements Unbinder {
  private Photo_Popup_dialog target;

  private View view7f0800a6;

  private View view7f0800a7;

  private View view7f0800a8;

  @UiThread
  public Photo_Popup_dialog_ViewBinding(Photo_Popup_dialog target) {
    // With no source view given, the dialog window's decor view is searched, so the dialog's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Photo_Popup_dialog_ViewBinding(final Photo_Popup_dialog target, View source) {
    this.target = target;

    View view;
    target.mVP_Photo_popup = Utils.findRequiredViewAsType(source, R.id.d_photopopup_vp_pager, "field 'mVP_Photo_popup'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.d_photopopup_iv_left, "field 'mIV_Left' and method 'clickLeftBtn'");
    target.mIV_Left = view;
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeftBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.d_photopopup_iv_right, "field 'mIV_Right' and method 'clickRightBtn'");
    target.mIV_Right = view;
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.d_photopopup_v_close, "method 'close'");
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Photo_Popup_dialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVP_Photo_popup = null;
    target.mIV_Left = null;
    target.mIV_Right = null;

    // Listeners are cleared so the views stop holding the anonymous classes that reference the
    // dialog.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
  }
}
