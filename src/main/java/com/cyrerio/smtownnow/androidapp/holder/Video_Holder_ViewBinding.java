/*
 * Looks up the nine Video_Holder view fields by resource id inside a source view and assigns them,
 * then clears them again on unbind. Utils.findRequiredViewAsType fails when an id is absent or has
 * the wrong type, and its message carries the quoted field name. The two WSimpleDraweeView fields
 * and mRoot are never touched here.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Video_Holder_ViewBinding implements Unbinder {
  private Video_Holder target;

  @UiThread
  public Video_Holder_ViewBinding(Video_Holder target, View source) {
    // The holder is kept so unbind knows what to clear, and a null value marks the binding as
    // already released.
    this.target = target;

    target.mLL = Utils.findRequiredViewAsType(source, R.id.h_video_ll, "field 'mLL'", LinearLayout.class);
    target.mIV_Image = Utils.findRequiredViewAsType(source, R.id.h_video_iv_image, "field 'mIV_Image'", ImageView.class);
    target.mTV_Title = Utils.findRequiredViewAsType(source, R.id.h_video_tv_title, "field 'mTV_Title'", TextView.class);
    target.mTV_Content = Utils.findRequiredViewAsType(source, R.id.h_video_tv_content, "field 'mTV_Content'", TextView.class);
    target.mTV_Uploader = Utils.findRequiredViewAsType(source, R.id.h_video_tv_uploader, "field 'mTV_Uploader'", TextView.class);
    target.mIV_Uploader = Utils.findRequiredViewAsType(source, R.id.h_video_iv_uploader, "field 'mIV_Uploader'", ImageView.class);
    target.mTV_Time = Utils.findRequiredViewAsType(source, R.id.h_video_tv_time, "field 'mTV_Time'", TextView.class);
    target.mTV_Date = Utils.findRequiredViewAsType(source, R.id.h_video_tv_date, "field 'mTV_Date'", TextView.class);
    target.mTV_View = Utils.findRequiredViewAsType(source, R.id.h_video_tv_view, "field 'mTV_View'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Video_Holder target = this.target;
    // unbind works once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.mLL = null;
    target.mIV_Image = null;
    target.mTV_Title = null;
    target.mTV_Content = null;
    target.mTV_Uploader = null;
    target.mIV_Uploader = null;
    target.mTV_Time = null;
    target.mTV_Date = null;
    target.mTV_View = null;
  }
}
