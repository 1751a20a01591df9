/*
 * ButterKnife binder that looks up the three required views in source and stores them in the
 * holder's fields. unbind nulls those fields again and can run only once.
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

public class Home_Fanbook_ViewPager_Holder_ViewBinding implements Unbinder {
  private Home_Fanbook_ViewPager_Holder target;

  @UiThread
  public Home_Fanbook_ViewPager_Holder_ViewBinding(Home_Fanbook_ViewPager_Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type. The
    // quoted field name is used in that error message.
    target.mIV_Image = Utils.findRequiredViewAsType(source, R.id.h_home_fanbook_viewpager_iv_image, "field 'mIV_Image'", ImageView.class);
    target.mTV_Content = Utils.findRequiredViewAsType(source, R.id.h_home_fanbook_viewpager_tv_content, "field 'mTV_Content'", TextView.class);
    target.mTV_Date = Utils.findRequiredViewAsType(source, R.id.h_home_fanbook_viewpager_tv_date, "field 'mTV_Date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Fanbook_ViewPager_Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIV_Image = null;
    target.mTV_Content = null;
    target.mTV_Date = null;
  }
}
