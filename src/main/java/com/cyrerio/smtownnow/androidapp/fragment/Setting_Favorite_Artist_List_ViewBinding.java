/*
 * Binds the list, title bar and divider of Setting_Favorite_Artist_List's layout to its fields and
 * clears them on unbind, implementing butterknife's Unbinder. Each lookup throws if the id is
 * missing, and a second unbind throws IllegalStateException.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Setting_Favorite_Artist_List_ViewBinding implements Unbinder {
  private Setting_Favorite_Artist_List target;

  public Setting_Favorite_Artist_List_ViewBinding(Setting_Favorite_Artist_List target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_setting_favorite_artist_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.f_setting_favorite_artist_list_v_title_bar, "field 'mTitleBar'", V_TitleBar.class);
    // The divider is looked up as a plain View with findRequiredView, so any view type is accepted
    // for this id.
    target.mLine = Utils.findRequiredView(source, R.id.f_setting_favorite_artist_list_view_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    Setting_Favorite_Artist_List target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its three fields are nulled, so the binding keeps no reference
    // to the fragment once cleared.
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mLine = null;
  }
}
