/*
 * Looks up the spinner and button views in the given source view, stores them in the holder's
 * fields, and lets unbind clear those fields once.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyrerio.smtownnow.androidapp.R;
import com.obletra.android.scalablelayout.ScalableLayout;

public class More_Video_Data_Holder_ViewBinding implements Unbinder {
  private More_Video_Data_Holder target;

  public More_Video_Data_Holder_ViewBinding(More_Video_Data_Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // naming the field in its message.
    target.mSpinkit = Utils.findRequiredViewAsType(source, R.id.h_moredata_spin_kit, "field 'mSpinkit'", SpinKitView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.h_moredata_sl_button, "field 'mButton'", ScalableLayout.class);
  }

  @Override
  public void unbind() {
    More_Video_Data_Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinkit = null;
    target.mButton = null;
  }
}
