/*
 * Connects a Home_Theatre_ViewPager_Holder to its layout by looking up its poster, time and
 * content views. unbind clears them again and may run only once. No click handlers are attached.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Home_Theatre_ViewPager_Holder_ViewBinding implements Unbinder {
  private Home_Theatre_ViewPager_Holder target;

  @UiThread
  public Home_Theatre_ViewPager_Holder_ViewBinding(Home_Theatre_ViewPager_Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so a mismatched page layout
    // fails while the holder is being built.
    target.mIV_Poster = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_viewpager_iv_poster, "field 'mIV_Poster'", ImageView.class);
    target.mTV_Time = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_viewpager_tv_time, "field 'mTV_Time'", TextView.class);
    target.mTV_Content = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_viewpager_tv_content, "field 'mTV_Content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Theatre_ViewPager_Holder target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIV_Poster = null;
    target.mTV_Time = null;
    target.mTV_Content = null;
  }
}
