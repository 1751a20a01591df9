/*
 * Fills News_Holder's ten bound view fields from a source view, each looked up by id and expected
 * class; unbind nulls all ten so the holder no longer holds them.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class News_Holder_ViewBinding implements Unbinder {
  private News_Holder target;

  public News_Holder_ViewBinding(News_Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view class, so the layout must
    // contain all ten ids; the quoted field name only labels the error.
    target.mLL = Utils.findRequiredViewAsType(source, R.id.h_news_ll, "field 'mLL'", LinearLayout.class);
    target.mIV_Image = Utils.findRequiredViewAsType(source, R.id.h_news_iv_image, "field 'mIV_Image'", ImageView.class);
    target.mIV_Video = Utils.findRequiredViewAsType(source, R.id.h_news_iv_video, "field 'mIV_Video'", ImageView.class);
    target.mTV_Content = Utils.findRequiredViewAsType(source, R.id.h_news_tv_content, "field 'mTV_Content'", TextView.class);
    target.mTV_Uploader = Utils.findRequiredViewAsType(source, R.id.h_news_tv_uploader, "field 'mTV_Uploader'", TextView.class);
    target.mIV_Uploader = Utils.findRequiredViewAsType(source, R.id.h_news_iv_uploader, "field 'mIV_Uploader'", ImageView.class);
    target.mTV_Date = Utils.findRequiredViewAsType(source, R.id.h_news_tv_date, "field 'mTV_Date'", TextView.class);
    target.mTV_Count = Utils.findRequiredViewAsType(source, R.id.h_news_tv_count, "field 'mTV_Count'", TextView.class);
    target.mIV_Like = Utils.findRequiredViewAsType(source, R.id.h_news_iv_like, "field 'mIV_Like'", ImageView.class);
    target.mIV_View = Utils.findRequiredViewAsType(source, R.id.h_news_iv_view, "field 'mIV_View'", ImageView.class);
  }

  @Override
  public void unbind() {
    News_Holder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // News_Holder's setData dereferences these fields, so it must not run on that holder after
    // unbind.
    target.mLL = null;
    target.mIV_Image = null;
    target.mIV_Video = null;
    target.mTV_Content = null;
    target.mTV_Uploader = null;
    target.mIV_Uploader = null;
    target.mTV_Date = null;
    target.mTV_Count = null;
    target.mIV_Like = null;
    target.mIV_View = null;
  }
}
