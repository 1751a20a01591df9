/*
 * Connects the "more" view of a Home_Video_Holder to its OnMoreClick handler, and unbind detaches
 * it again.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Home_Video_Holder_ViewBinding implements Unbinder {
  private Home_Video_Holder target;

  private View mMoreView;

  @UiThread
  public Home_Video_Holder_ViewBinding(final Home_Video_Holder target, View source) {
    this.target = target;

    View view;
    // Only a method is bound here; the holder keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.h_home_video_v_more, "method 'OnMoreClick'");
    mMoreView = view;
    // Rapid repeat taps are dropped, so the tab switch fires once per burst.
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
    // A second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mMoreView.setOnClickListener(null);
    mMoreView = null;
  }
}
