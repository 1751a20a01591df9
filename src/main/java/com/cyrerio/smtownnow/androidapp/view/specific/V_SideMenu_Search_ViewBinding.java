/*
 * Looks up V_SideMenu_Search's view fields by id and attaches click listeners to the delete view
 * and the cancel text, sending clicks to OnClickSearchDelete and OnClickCancel. The one-argument
 * constructor searches the target itself, so the layout must already be inflated into it. unbind
 * nulls every bound field and detaches both listeners, and it may run only once.
 */
package com.cyrerio.smtownnow.androidapp.view.specific;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.obletra.android.scalablelayout.ScalableLayout;

public class V_SideMenu_Search_ViewBinding implements Unbinder {
  private V_SideMenu_Search target;

  /**
   * Kept so unbind can detach the delete view's listener after the target's field is nulled.
   */
  private View view7f0802e4;

  private View view7f0802e2;

  public V_SideMenu_Search_ViewBinding(V_SideMenu_Search target) {
    this(target, target);
  }

  public V_SideMenu_Search_ViewBinding(final V_SideMenu_Search target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent, and the quoted description names the field
    // in the message.
    target.mEtFinder = Utils.findRequiredViewAsType(source, R.id.view_sidemenu_search_et_finder, "field 'mEtFinder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_sidemenu_search_v_searchdelete, "field 'mVSearchDelete' and method 'OnClickSearchDelete'");
    target.mVSearchDelete = view;
    view7f0802e4 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSearchDelete();
      }
    });
    target.mSL_focus = Utils.findRequiredViewAsType(source, R.id.view_sidemenu_search_sl_focus, "field 'mSL_focus'", ScalableLayout.class);
    target.mSL_notfocus = Utils.findRequiredViewAsType(source, R.id.view_sidemenu_search_sl_notfocus, "field 'mSL_notfocus'", ScalableLayout.class);
    target.mBackground = Utils.findRequiredView(source, R.id.view_sidemenu_search_v_background, "field 'mBackground'");
    view = Utils.findRequiredView(source, R.id.view_sidemenu_search_tv_cancel, "field 'mTV_cancel' and method 'OnClickCancel'");
    // castView checks that the view is a TextView; the untyped reference is kept for the listener.
    target.mTV_cancel = Utils.castView(view, R.id.view_sidemenu_search_tv_cancel, "field 'mTV_cancel'", TextView.class);
    view7f0802e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    V_SideMenu_Search target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFinder = null;
    target.mVSearchDelete = null;
    target.mSL_focus = null;
    target.mSL_notfocus = null;
    target.mBackground = null;
    target.mTV_cancel = null;

    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
    view7f0802e2.setOnClickListener(null);
    view7f0802e2 = null;
  }
}
