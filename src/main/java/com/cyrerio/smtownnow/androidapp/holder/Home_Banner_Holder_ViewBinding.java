/*
 * Connects a Home_Banner_Holder to its layout by looking up its banner image view by id. unbind
 * clears that field and throws if the bindings were already cleared.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Home_Banner_Holder_ViewBinding implements Unbinder {
  private Home_Banner_Holder target;

  @UiThread
  public Home_Banner_Holder_ViewBinding(Home_Banner_Holder target, View source) {
    this.target = target;

    // The holder's constructor passes this view to replaceView, so a missing id fails here first.
    target.mIV_Banner = Utils.findRequiredViewAsType(source, R.id.h_home_banner_iv_image, "field 'mIV_Banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    Home_Banner_Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIV_Banner = null;
  }
}
