/*
 * Connects a DetailAddFavoriteArtistHolder to its layout. The constructor looks up the name text,
 * the switch and the line by id, stores them in the holder's fields and routes switch taps to
 * OnClickSwitchArtist; unbind reverses all of this.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_Switch;

public class DetailAddFavoriteArtistHolder_ViewBinding implements Unbinder {
  private DetailAddFavoriteArtistHolder target;

  private View view7f0801d7;

  @UiThread
  public DetailAddFavoriteArtistHolder_ViewBinding(final DetailAddFavoriteArtistHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is missing from the layout or the view
    // has another type, instead of leaving a null field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.holder_detail_add_favorite_artist_tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holder_detail_add_favorite_artist_switch, "field 'mSwitch' and method 'OnClickSwitchArtist'");
    target.mSwitch = Utils.castView(view, R.id.holder_detail_add_favorite_artist_switch, "field 'mSwitch'", V_Switch.class);
    // The switch is kept here so unbind can detach its click listener.
    view7f0801d7 = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread has moved past
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSwitchArtist();
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.holder_detail_add_favorite_artist_v_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    DetailAddFavoriteArtistHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mSwitch = null;
    target.mLine = null;

    view7f0801d7.setOnClickListener(null);
    view7f0801d7 = null;
  }
}
