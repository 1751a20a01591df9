/*
 * Finds the zoomable photo view and the time and content text views in the source view and stores
 * them in Photo_Popup_Holder, whose constructor uses them; unbind nulls them once.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class Photo_Popup_Holder_ViewBinding implements Unbinder {
  private Photo_Popup_Holder target;

  public Photo_Popup_Holder_ViewBinding(Photo_Popup_Holder target, View source) {
    this.target = target;

    target.mPV_Image = Utils.findRequiredViewAsType(source, R.id.h_photo_popup_pv_image, "field 'mPV_Image'", PhotoDraweeView.class);
    target.mTV_Date = Utils.findRequiredViewAsType(source, R.id.h_photo_popup_tv_time, "field 'mTV_Date'", TextView.class);
    target.mTV_Content = Utils.findRequiredViewAsType(source, R.id.h_photo_popup_tv_content, "field 'mTV_Content'", TextView.class);
  }

  @Override
  public void unbind() {
    Photo_Popup_Holder target = this.target;
    // A repeated unbind throws IllegalStateException; after clearing, the image listener in
    // Photo_Popup_Holder sees a null mPV_Image and skips its setup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPV_Image = null;
    target.mTV_Date = null;
    target.mTV_Content = null;
  }
}
