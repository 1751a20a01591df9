package com.cyrerio.smtownnow.androidapp.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab row and its pager: paging past either end wraps round through the two Fake_Fragment pages; the logo returns Home. */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    /** Lets the frames run that draw a settling scroll. */
    public static void settle(View aView) {
        // 40 frames of 16 ms, about 640 ms. computeScroll, which a drawn frame would call, steps
        // the scroll by hand.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            aView.computeScroll();
        }
        // Runs what the finished scroll posted, such as page changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's swipe over aPages page widths (positive: towards the page on the left). */
    static void swipe(ViewPager aPager, float aPages) {
        aPager.beginFakeDrag();
        // Advancing the clock between steps gives the drag a duration, as a finger's would.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Ten steps of a tenth each: at 0.6 that is 60% of a page, enough to turn it.
            aPager.fakeDragBy(aPager.getWidth() * aPages / 10);
        }
        aPager.endFakeDrag();
        settle(aPager);
    }

    static ImageView fakeImage(Main_Activity aActivity, int aPage) {
        // Pages 0 and 6 are the Fake_Fragment pages; their image shows the page they lead round
        // to.
        return ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPager) aActivity.findViewById(R.id.a_main_vp_pager)).getAdapter()).getItem(aPage)).getView().findViewById(R.id.f_fake_iv_image);
    }

    @Test
    public void pagingPastEitherEndWrapsRound() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        ViewPager aPager = aActivity.findViewById(R.id.a_main_vp_pager);
        TabLayout aTabs = aActivity.findViewById(R.id.a_main_tl_tabs);
        // the five tabs with their images; the two fake pages have none to tap
        ViewGroup aStrip = (ViewGroup) aTabs.getChildAt(0);
        // Tabs 0 and 6 belong to the edge pages and are hidden.
        assertEquals(View.GONE, aStrip.getChildAt(0).getVisibility());
        assertEquals(View.GONE, aStrip.getChildAt(6).getVisibility());
        for (int i = 1; i <= 5; i++)
            assertNotNull(aTabs.getTabAt(i).getCustomView());
        // Page 1 is Home, the first real page; 1 to 5 are the tabs.
        assertEquals(1, aPager.getCurrentItem());

        // Home goes left to page 0, and the pager carries on round to page 5.
        swipe(aPager, 0.6f);   // Home → the fake page on the left → SNS
        assertEquals(5, aPager.getCurrentItem());
        assertTrue(aTabs.getTabAt(5).isSelected());
        // Page 6 shows Home, so paging right from SNS looks like Home coming in.
        assertNotNull(fakeImage(aActivity, 6).getDrawable());   // Home's screen, for the way back round

        swipe(aPager, -0.6f);  // SNS → the fake page on the right → Home
        assertEquals(1, aPager.getCurrentItem());
        assertTrue(aTabs.getTabAt(1).isSelected());
        // Page 0 shows SNS, for a swipe left from Home.
        assertNotNull(fakeImage(aActivity, 0).getDrawable());   // SNS's screen
    }

    @Test
    public void theLogoReturnsToTheTopOfHome() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        ViewPager aPager = aActivity.findViewById(R.id.a_main_vp_pager);
        RecyclerView aHome = StartTest.homeFeed(aActivity);
        // Scrolled away from the top so the logo has something to undo.
        aHome.scrollToPosition(6);
        settle(aHome);
        assertTrue(((LinearLayoutManager) aHome.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        ((ViewGroup) ((TabLayout) aActivity.findViewById(R.id.a_main_tl_tabs)).getChildAt(0)).getChildAt(3).performClick();
        settle(aPager);
        assertEquals(3, aPager.getCurrentItem());

        aActivity.findViewById(R.id.v_titlebar_iv_logo).performClick();
        settle(aPager);
        settle(aHome);
        assertEquals(1, aPager.getCurrentItem());
        // Fully visible, so the list is back at its very top, not just partly.
        assertEquals(0, ((LinearLayoutManager) aHome.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }
}
