/*
 * Connects a Home_Fanbook_Holder to its layout by looking up its ViewPager by id. unbind clears
 * the field and throws if the bindings were already cleared.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Home_Fanbook_Holder_ViewBinding implements Unbinder {
  private Home_Fanbook_Holder target;

  @UiThread
  public Home_Fanbook_Holder_ViewBinding(Home_Fanbook_Holder target, View source) {
    this.target = target;

    // The holder's constructor sets an adapter on this pager, so the pager must be found here.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.h_home_fanbook_vp_pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Home_Fanbook_Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
  }
}
