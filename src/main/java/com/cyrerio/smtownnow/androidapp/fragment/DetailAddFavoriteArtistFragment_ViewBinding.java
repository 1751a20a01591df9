/*
 * Connects DetailAddFavoriteArtistFragment's annotated fields to views found under the given root,
 * and links the submit and cancel text views to OnClickSubmit and OnClickCancel. Every lookup is
 * required, so a layout missing one of these ids fails here with an exception naming the field.
 * The two clickable views are also kept in fields of their own, so unbind can remove their
 * listeners after the fragment's fields are cleared.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class DetailAddFavoriteArtistFragment_ViewBinding implements Unbinder {
  private DetailAddFavoriteArtistFragment target;

  private View view7f0800d3;

  private View view7f0800d0;

  /**
   * Must run on the main thread; source is the fragment's inflated root, the mRoot that
   * Base_Fragment's onCreateView passes to ButterKnife.
   */
  @UiThread
  public DetailAddFavoriteArtistFragment_ViewBinding(final DetailAddFavoriteArtistFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_v_titlebar, "field 'mTitleBar'", V_TitleBar.class);
    target.mLlUpperHolder = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_ll_upper_holder, "field 'mLlUpperHolder'", LinearLayout.class);
    target.mLlLowerHolder = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_ll_lower_holder, "field 'mLlLowerHolder'", LinearLayout.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_ll_root, "field 'mLlRootView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_rv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.f_detail_add_favorite_artist_tv_submit, "field 'mTvSubmit' and method 'OnClickSubmit'");
    // The view is found untyped and then cast, because the same view also gets the click listener
    // below; a view of another type fails at the cast.
    target.mTvSubmit = Utils.castView(view, R.id.f_detail_add_favorite_artist_tv_submit, "field 'mTvSubmit'", TextView.class);
    view7f0800d3 = view;
    // Clicks pass through the debouncing listener, which filters repeated clicks in quick
    // succession before calling OnClickSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_detail_add_favorite_artist_tv_cancel, "field 'mTvCancel' and method 'OnClickCancel'");
    target.mTvCancel = Utils.castView(view, R.id.f_detail_add_favorite_artist_tv_cancel, "field 'mTvCancel'", TextView.class);
    view7f0800d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCancel();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContents = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_tv_contents, "field 'mTvContents'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_tv_notice, "field 'mTvNotice'", TextView.class);
    target.mLlRecyclerHolder = Utils.findRequiredViewAsType(source, R.id.f_detail_add_favorite_artist_ll_recycler_holder, "field 'mLlRecyclerHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAddFavoriteArtistFragment target = this.target;
    // Each binding can be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlUpperHolder = null;
    target.mLlLowerHolder = null;
    target.mLlRootView = null;
    target.mRecyclerView = null;
    target.mTvSubmit = null;
    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mTvContents = null;
    target.mTvNotice = null;
    target.mLlRecyclerHolder = null;

    // Listener removal uses the stored views, because the fragment's own fields for them were
    // already set to null above.
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800d0.setOnClickListener(null);
    view7f0800d0 = null;
  }
}
