/*
 * Connects each annotated V_TitleBar field to its view in the inflated layout and later
 * disconnects them. The constructor looks up every id under a source view and writes the result
 * straight into the target's fields. unbind clears those fields and drops the target, so it can
 * succeed only once.
 */
package com.cyrerio.smtownnow.androidapp.view.specific;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrerio.smtownnow.androidapp.R;
import com.obletra.android.scalablelayout.ScalableLayout;

public class V_TitleBar_ViewBinding implements Unbinder {
  private V_TitleBar target;

  @UiThread
  public V_TitleBar_ViewBinding(V_TitleBar target) {
    // Uses the title bar itself as the search root, which works because its constructor inflated
    // the layout into itself.
    this(target, target);
  }

  @UiThread
  public V_TitleBar_ViewBinding(V_TitleBar target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing, and
    // the typed lookup also fails if the view found is not of the requested class.
    target.mSL = Utils.findRequiredViewAsType(source, R.id.v_titlebar_sl, "field 'mSL'", ScalableLayout.class);
    target.mSL_Date = Utils.findRequiredViewAsType(source, R.id.v_titlebar_sl_date, "field 'mSL_Date'", ScalableLayout.class);
    target.mIV_Left = Utils.findRequiredViewAsType(source, R.id.v_titlebar_iv_left, "field 'mIV_Left'", ImageView.class);
    // Plain View fields get no type check, so code that casts them, as setTitleLeftMenu does,
    // depends on the layout's choice of class.
    target.mV_Left = Utils.findRequiredView(source, R.id.v_titlebar_v_left, "field 'mV_Left'");
    target.mIV_Right1 = Utils.findRequiredViewAsType(source, R.id.v_titlebar_iv_right1, "field 'mIV_Right1'", ImageView.class);
    target.mV_Right1 = Utils.findRequiredView(source, R.id.v_titlebar_v_right1, "field 'mV_Right1'");
    target.mIV_Right2 = Utils.findRequiredViewAsType(source, R.id.v_titlebar_iv_right2, "field 'mIV_Right2'", ImageView.class);
    target.mV_Right2 = Utils.findRequiredView(source, R.id.v_titlebar_v_right2, "field 'mV_Right2'");
    target.mIV_Logo = Utils.findRequiredViewAsType(source, R.id.v_titlebar_iv_logo, "field 'mIV_Logo'", ImageView.class);
    target.mTV_Title = Utils.findRequiredViewAsType(source, R.id.v_titlebar_tv_title, "field 'mTV_Title'", TextView.class);
    target.mTV_WebViewTitle = Utils.findRequiredViewAsType(source, R.id.v_titlebar_tv_webviewtitle, "field 'mTV_WebViewTitle'", TextView.class);
    target.mTV_now = Utils.findRequiredViewAsType(source, R.id.v_titlebar_tv_now, "field 'mTV_now'", TextView.class);
    target.mTV_Right1 = Utils.findRequiredViewAsType(source, R.id.v_titlebar_tv_right1, "field 'mTV_Right1'", TextView.class);
    target.mTV_Left = Utils.findRequiredViewAsType(source, R.id.v_titlebar_tv_left, "field 'mTV_Left'", TextView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.v_titlebar_v_bottomline, "field 'mBottomLine'");
    target.mTV_Month = Utils.findRequiredViewAsType(source, R.id.v_titlebar_tv_month, "field 'mTV_Month'", TextView.class);
    target.mTV_Day = Utils.findRequiredViewAsType(source, R.id.v_titlebar_tv_day, "field 'mTV_Day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V_TitleBar target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released; after this, any V_TitleBar setter that
    // touches them throws NullPointerException.
    target.mSL = null;
    target.mSL_Date = null;
    target.mIV_Left = null;
    target.mV_Left = null;
    target.mIV_Right1 = null;
    target.mV_Right1 = null;
    target.mIV_Right2 = null;
    target.mV_Right2 = null;
    target.mIV_Logo = null;
    target.mTV_Title = null;
    target.mTV_WebViewTitle = null;
    target.mTV_now = null;
    target.mTV_Right1 = null;
    target.mTV_Left = null;
    target.mBottomLine = null;
    target.mTV_Month = null;
    target.mTV_Day = null;
  }
}
