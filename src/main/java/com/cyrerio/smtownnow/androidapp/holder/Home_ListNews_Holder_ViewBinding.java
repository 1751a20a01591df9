/*
 * ButterKnife binder that wires the "more" view's clicks to OnMoreClick. unbind removes that
 * listener.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Home_ListNews_Holder_ViewBinding implements Unbinder {
  private Home_ListNews_Holder target;

  /**
   * Keeps the "more" view so unbind can detach its click listener.
   */
  private View moreView;

  @UiThread
  public Home_ListNews_Holder_ViewBinding(final Home_ListNews_Holder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.h_home_listnews_v_more, "method 'OnMoreClick'");
    moreView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so fast double taps call OnMoreClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_ListNews_Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
