/*
 * Hosts the main tabbed screen: a ViewPager of seven fragments whose first and last pages are
 * placeholders showing a snapshot of SNS and Home. Swiping past either end therefore appears to
 * wrap around. When a drag starts on Home or SNS, the matching placeholder receives that page's
 * current screen image. When the pager goes idle on a placeholder, it jumps without animation to
 * the real page. The tab strip mirrors the pager with custom image-and-word tabs and hides the two
 * placeholder tabs. A left drawer opened from the title bar holds the side menu, and a push
 * payload in the launch intent opens a web page in a modal Sub_Activity.
 */
package com.cyrerio.smtownnow.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.fragment.Fake_Fragment;
import com.cyrerio.smtownnow.androidapp.fragment.Home_Fragment;
import com.cyrerio.smtownnow.androidapp.fragment.News_Fragment;
import com.cyrerio.smtownnow.androidapp.fragment.Photo_Fragment;
import com.cyrerio.smtownnow.androidapp.fragment.SNS_Fragment;
import com.cyrerio.smtownnow.androidapp.fragment.Video_Fragment;
import com.cyrerio.smtownnow.androidapp.fragment.WebViewFragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.cyrerio.smtownnow.androidapp.listener.OnMoveTabClickListener;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.pager_adapter.MainPagerAdapter;
import com.cyrerio.smtownnow.androidapp.view.specific.V_SideMenu;
import com.cyrerio.smtownnow.androidapp.view.specific.V_TitleBar;
import com.obletra.android.scalablelayout.ScalableLayout;

public class Main_Activity extends Base_Activity
{

    /**
     * View fields are filled by Main_Activity_ViewBinding during Base_Activity.onCreate, so they
     * are usable here once super.onCreate returns.
     */
    V_TitleBar mTitleBar;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    DrawerLayout mDrawerLayout;
    V_SideMenu mV_Sidemenu;

    MainPagerAdapter mAdapter;
    SNS_Fragment mSNS_Fragment;
    /**
     * Placeholders at pager index 0 and 6; each shows a snapshot image rather than content of its
     * own.
     */
    Fake_Fragment mFake_Fragment_First;
    Fake_Fragment mFake_Fragment_Last;
    Home_Fragment mHome_Fragment;

    /**
     * Last page index reported by onPageSelected; it starts at 1, the index where the Home
     * fragment is added.
     */
    private int mCurrentPosition = 1;
    /**
     * Public so other code can switch tabs by position; selecting a tab moves the pager because
     * the two are linked by setupWithViewPager.
     */
    public OnMoveTabClickListener mMoveTabListener;
    /**
     * Set once a drag has refreshed a snapshot, so the image is taken only once per gesture;
     * cleared when the pager starts settling.
     */
    boolean isFakeRefreshed = false;

    @Override protected int getLayoutResourceId()
    { return R.layout.activity_main; }

    @Override protected void log(String text)
    { SMMLog.e(getClass().getSimpleName() + "] " + text); }

    Now_OnClickListener mLeftTitleBar = new Now_OnClickListener()
    {
        @Override
        public void onClick()
        {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mHome_Fragment = new Home_Fragment();
        mFake_Fragment_First = new Fake_Fragment();
        mFake_Fragment_Last = new Fake_Fragment();
        mSNS_Fragment = new SNS_Fragment();

        mDrawerLayout.setScrimColor(0x80FFFFFF);

        mDrawerLayout.addDrawerListener(mDrawerListener);

        // The add order fixes the indices: 0 placeholder, 1 Home, 2 News, 3 Photo, 4 Video, 5 SNS,
        // 6 placeholder. The wrap logic and the tab setup below depend on these positions.
        mAdapter.addFragment(mFake_Fragment_First);
        mAdapter.addFragment(mHome_Fragment);
        mAdapter.addFragment(new News_Fragment());
        mAdapter.addFragment(new Photo_Fragment());
        mAdapter.addFragment(new Video_Fragment());
        mAdapter.addFragment(mSNS_Fragment);
        mAdapter.addFragment(mFake_Fragment_Last);

        mViewPager.setAdapter(mAdapter);
        // With seven pages, a limit of 7 keeps every fragment's view alive while paging, including
        // the two pages that snapshots are taken from.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.setCurrentItem(EnumContainer.TabPageType.HOME.getPage(), false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                // A snapshot is captured while its source page is on screen. Leaving Home
                // refreshes the last placeholder, which stands in for Home after SNS. Leaving SNS
                // refreshes the first placeholder, which stands in for SNS before Home.
                if(state == ViewPager.SCROLL_STATE_DRAGGING)
                {
                    if(!isFakeRefreshed)
                    {
                        if(mCurrentPosition == EnumContainer.TabPageType.HOME.getPage())
                        {
                            mFake_Fragment_Last.setImage(mHome_Fragment.getScreen());
                            isFakeRefreshed = true;
                        }
                        else if(mCurrentPosition == EnumContainer.TabPageType.SNS.getPage())
                        {
                            mFake_Fragment_First.setImage(mSNS_Fragment.getScreen());
                            isFakeRefreshed = true;
                        }
                    }
                }
                else if(state == ViewPager.SCROLL_STATE_SETTLING)
                {
                    isFakeRefreshed = false;
                }
                else
                {
                    // Idle state: resting on a placeholder jumps without animation to the page it
                    // imitates. Example with seven pages: resting on index 6 jumps to the Home
                    // page, and resting on 0 jumps to 7 - 2 = 5, SNS.
                    if(mCurrentPosition == mViewPager.getAdapter().getCount() - 1)
                    {
                        mViewPager.setCurrentItem(EnumContainer.TabPageType.HOME.getPage(), false);
                    }
                    else if(mCurrentPosition == 0)
                    {
                        mViewPager.setCurrentItem((mViewPager.getAdapter().getCount() - 2), false);
                    }
                }
            }

            @Override
            public void onPageSelected(int position)
            {
                // Read on the next scroll state change to choose which snapshot to refresh and
                // whether to jump.
                mCurrentPosition = position;
            }
        });

        setTabLayout();
        setTitleBar();
        setTabImages();

        mMoveTabListener = new OnMoveTabClickListener()
        {
            @Override
            public void onClick(int aPosition)
            {
                mTabLayout.getTabAt(aPosition).select();
            }
        };

        //region push..................................................................................
        Intent aIntent = getIntent();
        Bundle aBundle = aIntent.getExtras();
        if(aIntent.getExtras() != null)
        {
            // A push payload switches to the News tab behind the modal, then opens its landing
            // URL, with its share URL, in a WebViewFragment inside Sub_Activity.
            if(aBundle.containsKey("pushData"))
            {
                mViewPager.setCurrentItem(EnumContainer.TabPageType.NEWS.getPage());
                ModelContainer.PushLandingData aPushLandingData = (ModelContainer.PushLandingData) aBundle.getSerializable("pushData");
                String url = aPushLandingData.getLandingInfo();
                String shareurl = aPushLandingData.getShareInfo();

                WebViewFragment aWebViewFragment = new WebViewFragment();
                aWebViewFragment.setURL(url);
                aWebViewFragment.setShareURL(shareurl);

                // Both branches slide Sub_Activity up from the bottom; only when the app is in
                // focus does the intent also carry FLAG_ACTIVITY_MULTIPLE_TASK.
                if(aBundle.getBoolean("isAppInFocus"))
                {
                    Intent nIntent = new Intent(getApplicationContext(), Sub_Activity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    nIntent.putExtra(FRAGMENT_INTENT_TAG, aWebViewFragment);

                    startActivityModal(nIntent);
                }
                else
                {
                    startActivityModalWithFragment(Sub_Activity.class, aWebViewFragment);
                }
            }
        }
        //endregion ===================================================================================
    }

    //region setTabLayout..........................................................................
    private void setTabLayout()
    {
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setSmoothScrollingEnabled(true);

        // Strip height is 144 converted by Tool_App.getPx, the same height each custom tab layout
        // below is created with.
        mTabLayout.getLayoutParams().height = Tool_App.getPx(144);

        // Child 0 of the TabLayout holds one view per tab; the first and last, matching the
        // placeholder pages, are hidden so only the five real tabs show.
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        for(int j = 0 ; j < mTabLayout.getTabCount() ; j++)
        {
            View aView = vg.getChildAt(j);
            if(j == 0 || j == mTabLayout.getTabCount()-1)
            {
                aView.setVisibility(View.GONE);
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Picking a tab while Home is current refreshes the last placeholder with Home's
                // image, so a later wrap past SNS shows current content.
                if(mCurrentPosition == EnumContainer.TabPageType.HOME.getPage())
                    mFake_Fragment_Last.setImage(mHome_Fragment.getScreen());
                else if(mCurrentPosition == mTabLayout.getTabCount()-1)
                    mFake_Fragment_First.setImage(mSNS_Fragment.getScreen());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {}

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {}
        });
    }
    //endregion ===================================================================================

    //region setTabImages..........................................................................
    private void setTabImages()
    {
        // Each real tab, index 1 to 5, gets an inflated view_tablayout whose container holds a
        // ScalableLayout with a selector image and a word in one shared box. The width is set only
        // after setCustomView, because the view inflated without a parent has no layout params
        // before then.
        View tabView = getLayoutInflater().inflate(R.layout.view_tablayout, null);
        LinearLayout tabLayout = (LinearLayout)tabView.findViewById(R.id.view_customtab_ll);
        // Example: Home's layout is 259 by 144, with image and word both in the box at 47,54 sized
        // 142 by 35; the tab view is then made getPx(259) wide.
        ScalableLayout scaleLayout = new ScalableLayout(this, 259, 144);
        scaleLayout.addNewImageView(Tool_App.getDrawble(this, R.drawable.btn_home_selector), 47, 54, 142, 35);
        addTabWord(scaleLayout, "HOME", 47, 54, 142, 35);
        tabLayout.addView(scaleLayout);
        mTabLayout.getTabAt(1).setCustomView(tabView);
        tabView.getLayoutParams().width = Tool_App.getPx(259);

        View tabView2 = getLayoutInflater().inflate(R.layout.view_tablayout, null);
        LinearLayout tabLayout2 = (LinearLayout)tabView2.findViewById(R.id.view_customtab_ll);
        ScalableLayout scaleLayout2 = new ScalableLayout(this, 283, 144);
        scaleLayout2.addNewImageView(Tool_App.getDrawble(this, R.drawable.btn_news_selector), 70, 54, 143, 35);
        addTabWord(scaleLayout2, "NEWS", 70, 54, 143, 35);
        tabLayout2.addView(scaleLayout2);
        mTabLayout.getTabAt(2).setCustomView(tabView2);
        tabView2.getLayoutParams().width = Tool_App.getPx(283);


        View tabView3 = getLayoutInflater().inflate(R.layout.view_tablayout, null);
        LinearLayout tabLayout3 = (LinearLayout)tabView3.findViewById(R.id.view_customtab_ll);
        ScalableLayout scaleLayout3= new ScalableLayout(this, 307, 144);
        scaleLayout3.addNewImageView(Tool_App.getDrawble(this, R.drawable.btn_photo_selector), 70, 54, 167, 35);
        addTabWord(scaleLayout3, "PHOTO", 70, 54, 167, 35);
        tabLayout3.addView(scaleLayout3);
        mTabLayout.getTabAt(3).setCustomView(tabView3);
        tabView3.getLayoutParams().width = Tool_App.getPx(307);

        View tabView4 = getLayoutInflater().inflate(R.layout.view_tablayout, null);
        LinearLayout tabLayout4 = (LinearLayout)tabView4.findViewById(R.id.view_customtab_ll);
        ScalableLayout scaleLayout4= new ScalableLayout(this, 293, 144);
        scaleLayout4.addNewImageView(Tool_App.getDrawble(this, R.drawable.btn_video_selector), 70, 54, 153, 35);
        addTabWord(scaleLayout4, "VIDEO", 70, 54, 153, 35);
        tabLayout4.addView(scaleLayout4);
        mTabLayout.getTabAt(4).setCustomView(tabView4);
        tabView4.getLayoutParams().width = Tool_App.getPx(293);

        View tabView5 = getLayoutInflater().inflate(R.layout.view_tablayout, null);
        LinearLayout tabLayout5 = (LinearLayout)tabView5.findViewById(R.id.view_customtab_ll);
        ScalableLayout scaleLayout5= new ScalableLayout(this, 212, 144);
        scaleLayout5.addNewImageView(Tool_App.getDrawble(this, R.drawable.btn_sns_selector), 70, 54, 96, 35);
        addTabWord(scaleLayout5, "SNS", 70, 54, 96, 35);
        tabLayout5.addView(scaleLayout5);
        mTabLayout.getTabAt(5).setCustomView(tabView5);
        tabView5.getLayoutParams().width = Tool_App.getPx(212);
    }

    // the tab's word on its label plate
    private static void addTabWord(ScalableLayout pLayout, String pWord, float pLeft, float pTop, float pWidth, float pHeight)
    {
        // Drawn at size 28, centered, in the same box as the tab image, so the word sits over the
        // image.
        TextView aWord = pLayout.addNewTextView(pWord, 28, pLeft, pTop, pWidth, pHeight, false);
        aWord.setGravity(Gravity.CENTER);
        aWord.setTextColor(0xff202020);
    }
    //endregion ===================================================================================

    //region setTitleBar...........................................................................
    private void setTitleBar()
    {
        // The left button opens the drawer; tapping the logo selects tab 1, the Home page, and
        // scrolls Home to its top.
        mTitleBar.setTitleLeftMenu();
        mTitleBar.setVisibleBottomLine(View.GONE);
        mTitleBar.setTitleBarLeftBtn(mLeftTitleBar);
        mTitleBar.setLogoListener(new Now_OnClickListener()
        {
            @Override
            public void onClick()
            {
                mTabLayout.getTabAt(1).select();
                mHome_Fragment.MoveToTop();
            }
        });
    }
    //endregion ===================================================================================

    @Override public void onBackPressed()
    {
        // An open drawer consumes the back key and closes; otherwise the fragment and back-stack
        // handling in Base_Activity applies.
        if(mDrawerLayout.isDrawerOpen(Gravity.LEFT))
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        else
            super.onBackPressed();
    }

    DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener()
    {
        @Override public void onDrawerSlide(View drawerView, float v) { }
        @Override public void onDrawerOpened(View drawerView) { }
        @Override public void onDrawerClosed(View drawerView)
        {
            // Closing the drawer hides the keyboard and clears the side menu's text.
            hideKeyboard();
            mV_Sidemenu.clearText();
        }
        @Override public void onDrawerStateChanged(int newState) { }
    };

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // The side menu is unregistered after the base teardown; the null check covers a view that
        // was never bound.
        if(mV_Sidemenu != null)
        {
            mV_Sidemenu.unregister();
        }
    }
}
