/*
 * Assigns the four view fields of a SearchWord_Holder from ids in a row's root view, and clears
 * them in unbind. Only the search text is looked up with a type check (TextView); the other three
 * are taken as plain View.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;

public class SearchWord_Holder_ViewBinding implements Unbinder {
  private SearchWord_Holder target;

  /**
   * Each id must exist in source or the lookup throws an error that names the field.
   */
  public SearchWord_Holder_ViewBinding(SearchWord_Holder target, View source) {
    this.target = target;

    target.mTV_Search = Utils.findRequiredViewAsType(source, R.id.h_recent_search_tv_search, "field 'mTV_Search'", TextView.class);
    target.mV_Delete = Utils.findRequiredView(source, R.id.h_recent_search_v_delete, "field 'mV_Delete'");
    target.mIV_Delete = Utils.findRequiredView(source, R.id.h_recent_search_iv_delete, "field 'mIV_Delete'");
    target.mV_BottomLine = Utils.findRequiredView(source, R.id.h_recent_search_v_bottomline, "field 'mV_BottomLine'");
  }

  @Override
  public void unbind() {
    SearchWord_Holder target = this.target;
    // Guards against a second unbind; the fields below are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTV_Search = null;
    target.mV_Delete = null;
    target.mIV_Delete = null;
    target.mV_BottomLine = null;
  }
}
