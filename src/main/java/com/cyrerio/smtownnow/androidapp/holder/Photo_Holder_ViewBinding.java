/*
 * Puts the layout's required image view into Photo_Holder.mIV_Image and clears it on unbind; a
 * missing or wrongly typed view throws, and unbinding twice throws IllegalStateException.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Photo_Holder_ViewBinding implements Unbinder {
  private Photo_Holder target;

  public Photo_Holder_ViewBinding(Photo_Holder target, View source) {
    this.target = target;

    target.mIV_Image = Utils.findRequiredViewAsType(source, R.id.h_photo_iv_image, "field 'mIV_Image'", ImageView.class);
  }

  @Override
  public void unbind() {
    Photo_Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIV_Image = null;
  }
}
