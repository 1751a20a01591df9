/*
 * Wires a Setting_Favorite_Artist_Holder to its row. It fills the title and delete-button fields
 * and routes taps on the delete button to the holder's OnClickDeleteButton. unbind clears both
 * fields and removes that click listener, so a tap after unbinding no longer reaches the holder.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Setting_Favorite_Artist_Holder_ViewBinding implements Unbinder {
  private Setting_Favorite_Artist_Holder target;

  /**
   * Keeps the delete-button view so unbind can remove its listener even after the holder's field
   * has been nulled.
   */
  private View view7f0801be;

  public Setting_Favorite_Artist_Holder_ViewBinding(Setting_Favorite_Artist_Holder target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.h_setting_favorite_artist_tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.h_setting_favorite_artist_view_delete_button, "field 'mViewDeleteButton' and method 'OnClickDeleteButton'");
    target.mViewDeleteButton = view;
    view7f0801be = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a fast double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured target. unbind removes this listener, so it does not run on a
        // cleared binding.
        target.OnClickDeleteButton();
      }
    });
  }

  @Override
  public void unbind() {
    Setting_Favorite_Artist_Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mViewDeleteButton = null;

    // Removing the listener ends the view's reference back to this binding and its holder.
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
  }
}
