/*
 * Assigns an SNS_Fragment's recycler view and swipe-refresh layout from its inflated view into the
 * fragment's fields, and sets them back to null on unbind.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class SNS_Fragment_ViewBinding implements Unbinder {
  private SNS_Fragment target;

  public SNS_Fragment_ViewBinding(SNS_Fragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws with the quoted field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_sns_rv_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.f_sns_swiperefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SNS_Fragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
