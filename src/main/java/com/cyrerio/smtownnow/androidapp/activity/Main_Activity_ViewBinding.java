/*
 * Binds Main_Activity's five view fields by id, looking them up in the window's decor view unless
 * another root is given. Each lookup is required: Butter Knife's findRequiredViewAsType throws
 * when the id is missing or the view has another type, naming the field in its message. unbind
 * nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.cyrerio.smtownnow.androidapp.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.view.specific.V_SideMenu;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;

public class Main_Activity_ViewBinding implements Unbinder {
  private Main_Activity target;

  public Main_Activity_ViewBinding(Main_Activity target) {
    // Searching the whole window means setContentView must already have run, as
    // Base_Activity.onCreate ensures before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Main_Activity_ViewBinding(Main_Activity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.a_main_titlebar, "field 'mTitleBar'", V_TitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.a_main_vp_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.a_main_tl_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.a_main_dl_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mV_Sidemenu = Utils.findRequiredViewAsType(source, R.id.a_main_slidemenu, "field 'mV_Sidemenu'", V_SideMenu.class);
  }

  @Override
  public void unbind() {
    Main_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mDrawerLayout = null;
    target.mV_Sidemenu = null;
  }
}
