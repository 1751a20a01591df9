/*
 * Connects the views of Search_Fragment's layout to its fields and clears them again, implementing
 * butterknife's Unbinder. The constructor looks up each view by id in the given root view and
 * casts it to the field's type; unbind nulls the same seven fields and can be called only once.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Search_Fragment_ViewBinding implements Unbinder {
  private Search_Fragment target;

  public Search_Fragment_ViewBinding(Search_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message, so a layout change that removes any of these ids
    // fails here when the fragment is bound.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.f_search_titlebar, "field 'mTitleBar'", V_TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_search_rv_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTV_Result = Utils.findRequiredViewAsType(source, R.id.f_search_tv_result, "field 'mTV_Result'", TextView.class);
    target.mLL_Result = Utils.findRequiredViewAsType(source, R.id.f_search_ll_result, "field 'mLL_Result'", LinearLayout.class);
    target.mLL_Empty = Utils.findRequiredViewAsType(source, R.id.f_search_ll_empty, "field 'mLL_Empty'", LinearLayout.class);
    target.mLL_EmptyTitle = Utils.findRequiredViewAsType(source, R.id.f_search_tv_empty_title, "field 'mLL_EmptyTitle'", TextView.class);
    target.mTV_EmptyDescription = Utils.findRequiredViewAsType(source, R.id.f_search_tv_empty_description, "field 'mTV_EmptyDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    Search_Fragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds nothing
    // of the fragment afterwards.
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mTV_Result = null;
    target.mLL_Result = null;
    target.mLL_Empty = null;
    target.mLL_EmptyTitle = null;
    target.mTV_EmptyDescription = null;
  }
}
