/*
 * Connects a Drawer_Family_Holder to its layout by looking up the title text and the icon view by
 * id and storing them in the holder; unbind clears both fields.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrerio.smtownnow.androidapp.R;

public class Drawer_Family_Holder_ViewBinding implements Unbinder {
  private Drawer_Family_Holder target;

  @UiThread
  public Drawer_Family_Holder_ViewBinding(Drawer_Family_Holder target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of another type fails with an exception
    // instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.holder_drawer_family_text_view, "field 'mTvTitle'", TextView.class);
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.holder_drawer_family_simple_drawee, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    Drawer_Family_Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSimpleDraweeView = null;
  }
}
