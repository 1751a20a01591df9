package com.cyrerio.smtownnow.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.lib.Android_App;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The program's start: Android_App, the launcher Splash_Activity, then Main_Activity with its tabs and the home feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    /** From the launcher entry to Main_Activity, as the user starts the app. */
    public static Main_Activity startFromLauncher() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Android_App);
        // Main_Activity's intent is checked for this extra below, so Splash_Activity has to pass
        // it on.
        Intent aStart = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("isAppInFocus", true);
        assertEquals(Splash_Activity.class.getName(), aStart.getComponent().getClassName());
        // setup() brings the splash to resumed; Robolectric only records the activity it starts,
        // so Test_Host.startedActivity builds that one.
        Activity aSplash = Robolectric.buildActivity(Splash_Activity.class, aStart).setup().get();

        Main_Activity aMain = Test_Host.startedActivity(Main_Activity.class);
        assertTrue(aMain.getIntent().getBooleanExtra("isAppInFocus", false));
        // The splash has finished itself after starting Main_Activity.
        assertTrue(aSplash.isFinishing());
        return aMain;
    }

    /** The home page's list, once the stand-in's rows show. */
    public static RecyclerView homeFeed(Main_Activity aActivity) throws Exception {
        final RecyclerView aHome = aActivity.findViewById(R.id.f_home_rv_recycler);
        assertTrue(Test_Host.idleUntil(() -> aHome.getChildCount() > 0));
        return aHome;
    }

    @Test
    public void theStartShowsTheHomeFeedOfTheServer() throws Exception {
        final Main_Activity aActivity = startFromLauncher();
        final RecyclerView aHome = homeFeed(aActivity);

        ViewPager aPager = aActivity.findViewById(R.id.a_main_vp_pager);
        // Seven pages are the five tabs and an edge page at each end, so the start page is 1,
        // Home, and not 0.
        assertEquals(7, aPager.getAdapter().getCount());
        assertEquals(1, aPager.getCurrentItem());
        assertEquals(7, ((TabLayout) aActivity.findViewById(R.id.a_main_tl_tabs)).getTabCount());
        assertEquals("Card news: Aria announces a world tour",
                ((TextView) aHome.findViewById(R.id.h_home_tv_cardnews_content1)).getText().toString());
        assertEquals("Card news: Aria signs with a new label",
                ((TextView) aHome.findViewById(R.id.h_home_tv_cardnews_content6)).getText().toString());
    }

    @Test
    public void withoutTheServerTheStartGoesOnToAnEmptyHomeAndTheNetworkError() throws Exception {
        // Stopped before the start, so every request fails; stopServer clears sServer, so the next
        // test's startServer starts it again on the same port.
        Test_Host.stopServer();
        final Main_Activity aActivity = startFromLauncher();
        // the version check's toast, then one of each page (Main_Activity keeps all five loaded)
        assertTrue(Test_Host.idleUntil(() -> ShadowToast.shownToastCount() == 6));
        assertEquals("-1 Network Error!!", ShadowToast.getTextOfLatestToast().toString());
        // With no data the home list never gets an adapter.
        assertNull(((RecyclerView) aActivity.findViewById(R.id.f_home_rv_recycler)).getAdapter());
    }
}
