/*
 * Connects a Drawer_RecServ_Holder to its layout by looking up the title text and the icon image
 * view by id. unbind clears both fields and fails if it is called a second time.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class Drawer_RecServ_Holder_ViewBinding implements Unbinder {
  private Drawer_RecServ_Holder target;

  @UiThread
  public Drawer_RecServ_Holder_ViewBinding(Drawer_RecServ_Holder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.holder_drawer_recserv_tv_title, "field 'mTvTitle'", TextView.class);
    // The holder's constructor relies on this field being set before it swaps in the drawee view.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.holder_drawer_recserv_iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    Drawer_RecServ_Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvIcon = null;
  }
}
