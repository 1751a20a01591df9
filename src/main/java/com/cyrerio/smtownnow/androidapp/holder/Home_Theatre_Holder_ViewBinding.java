/*
 * Connects a Home_Theatre_Holder to its layout: it looks up each view field and attaches the left
 * and right click handlers to setPreviousDay and setNextDay. unbind reverses this in one pass and
 * may run only once. The clickable views are also kept here, so their listeners can be removed
 * even after the holder's own fields are cleared.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.obletra.android.scalablelayout.ScalableLayout;

public class Home_Theatre_Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Home_Theatre_Holder target;

  /**
   * Kept separately from target.mLeft and target.mRight so unbind can still reach them after it
   * nulls the holder's fields.
   */
  private View mLeftView;
  private View mRightView;

  @UiThread
  public Home_Theatre_Holder_ViewBinding(final Home_Theatre_Holder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, so a layout
    // change fails here rather than later.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_vp_pager, "field 'mPager'", ViewPager.class);
    target.mTV_Date = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_tv_date, "field 'mTV_Date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.h_home_theatre_v_left, "field 'mLeft' and method 'setPreviousDay'");
    target.mLeft = view;
    mLeftView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, which limits bursts of day changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPreviousDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.h_home_theatre_v_right, "field 'mRight' and method 'setNextDay'");
    target.mRight = view;
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNextDay();
      }
    });
    target.mSL_vpager = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_sl_vpager, "field 'mSL_vpager'", ScalableLayout.class);
    target.mSL_none = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_sl_none, "field 'mSL_none'", ScalableLayout.class);
    target.mTV_None = Utils.findRequiredViewAsType(source, R.id.h_home_theatre_tv_none, "field 'mTV_None'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_Theatre_Holder target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTV_Date = null;
    target.mLeft = null;
    target.mRight = null;
    target.mSL_vpager = null;
    target.mSL_none = null;
    target.mTV_None = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the holder.
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
  }
}
