/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout in its root view and stores them in
 * the fragment's fields, and unbind sets those fields back to null.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Video_Fragment_ViewBinding implements Unbinder {
  private Video_Fragment target;

  public Video_Fragment_ViewBinding(Video_Fragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, and
    // the string names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_video_rv_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.f_video_swiperefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Video_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
