/*
 * Connects a More_Data_Holder to its spinner and button views, and unbind clears both fields
 * again. No listeners are attached, so unbind has nothing to detach.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyrerio.smtownnow.androidapp.R;
import com.obletra.android.scalablelayout.ScalableLayout;

public class More_Data_Holder_ViewBinding implements Unbinder {
  private More_Data_Holder target;

  @UiThread
  public More_Data_Holder_ViewBinding(More_Data_Holder target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has the wrong type, so the holder is never
    // built with a null view.
    target.mSpinkit = Utils.findRequiredViewAsType(source, R.id.h_moredata_spin_kit, "field 'mSpinkit'", SpinKitView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.h_moredata_sl_button, "field 'mButton'", ScalableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    More_Data_Holder target = this.target;
    // Guards against a second unbind; target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinkit = null;
    target.mButton = null;
  }
}
