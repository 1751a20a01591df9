/*
 * Binds Fake_Fragment's one image view, requiring its id to exist under the given root, and clears
 * it again on unbind; no click listeners are set.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Fake_Fragment_ViewBinding implements Unbinder {
  private Fake_Fragment target;

  @UiThread
  public Fake_Fragment_ViewBinding(Fake_Fragment target, View source) {
    this.target = target;

    target.mIV_image = Utils.findRequiredViewAsType(source, R.id.f_fake_iv_image, "field 'mIV_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fake_Fragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIV_image = null;
  }
}
