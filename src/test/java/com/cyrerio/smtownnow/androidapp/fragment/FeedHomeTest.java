/*
 * Tests the home feed's rows as loaded from the test server: what each row shows, which screen a
 * tap opens and which tab a "more" link selects. It also checks rows with fewer items than slots,
 * the video tap choosing between the YouTube app and the web view, and pull to refresh. row
 * scrolls a position into view and returns its bound item view. assertOpensWebView reads the
 * started intent's WebViewFragment through the reflective field helper and checks the URL that was
 * loaded. The helpers are public static so other feed tests can use them.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.recyclerview.adapter.Home_RecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: its rows from the stand-in, a tap into the web view or the YouTube app, the rows' "more" links, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class FeedHomeTest {

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    /** The row at aPosition of a list, laid out on screen. */
    public static View row(RecyclerView aList, int aPosition) throws Exception {
        // Scrolling makes the RecyclerView bind the row, and the wait lasts until its holder
        // exists. The wait's result is not asserted, so a row that never binds fails with a null
        // holder on the next line.
        aList.scrollToPosition(aPosition);
        Test_Host.idleUntil(() -> aList.findViewHolderForAdapterPosition(aPosition) != null);
        return aList.findViewHolderForAdapterPosition(aPosition).itemView;
    }

    public static String text(View aRoot, int aId) {
        return ((TextView) aRoot.findViewById(aId)).getText().toString();
    }

    /**
     * The activity started by a tap is Sub_Activity with a WebViewFragment on the stand-in's aPath and aSharePath
     * (its fields aWebURL/aShareURL, the ones the fragment parcels); Sub_Activity built on it loads the page.
     * Shared with FeedPagingTest and FeedPhotoViewerTest.
     */
    public static void assertOpensWebView(String aPath, String aSharePath) throws Exception {
        Sub_Activity aSub = Test_Host.startedActivity(Sub_Activity.class);
        Object aFragment = aSub.getIntent().getParcelableExtra(Base_Activity.FRAGMENT_INTENT_TAG);
        assertEquals(WebViewFragment.class, aFragment.getClass());
        // The now.api.domain system property gives the server's base, and paths are appended to
        // it.
        String aDomain = System.getProperty("now.api.domain");
        assertEquals(aDomain + aPath, field(aFragment, "aWebURL"));
        // A null aSharePath expects a fragment with no share URL, as the official post at
        // /article/37 has.
        assertEquals(aSharePath == null ? null : aDomain + aSharePath, field(aFragment, "aShareURL"));
        WebView aWebView = aSub.findViewById(R.id.fragment_webview_webview);
        Uri aLoaded = Uri.parse(shadowOf(aWebView).getLastLoadedUrl());
        // Only the base of the loaded URL is compared. Of its query, only system=1 is checked.
        assertEquals(aDomain + aPath, aLoaded.buildUpon().clearQuery().build().toString());
        assertEquals("1", aLoaded.getQueryParameter("system"));
    }

    static Object field(Object aObject, String aName) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses, so the
        // field must be declared in that exact class. setAccessible opens private fields.
        Field aField = aObject.getClass().getDeclaredField(aName);
        aField.setAccessible(true);
        return aField.get(aObject);
    }

    /** Pulls the list down: SwipeRefreshLayout's refresh starts, as at the end of the user's pull. */
    public static void pull(SwipeRefreshLayout aRefresh) throws Exception {
        // setRefreshing(true) only shows the spinner and does not call the listener. The test
        // therefore calls the private mListener's onRefresh itself, as the end of a real pull
        // would.
        aRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(aRefresh, "mListener")).onRefresh();
    }

    @Test
    public void theHomeShowsItsRowsAndOpensWhatIsTapped() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        RecyclerView aHome = StartTest.homeFeed(aActivity);
        ViewPager aTabs = aActivity.findViewById(R.id.a_main_vp_pager);

        // Rows by position: 0 card news, 2 list news, 3 videos, 4 banner, 5 official SNS posts, 6
        // artwork.
        View aCards = row(aHome, 0);
        assertEquals("Card news: Coda wins rookie award", text(aCards, R.id.h_home_tv_cardnews_content3));
        aCards.findViewById(R.id.h_home_iv_cardnews_image3).performClick();
        assertOpensWebView("/article/3", "/article/3");

        row(aHome, 4).findViewById(R.id.h_home_banner_iv_image).performClick();
        assertOpensWebView("/article/2", "/article/2");

        View aListNews = row(aHome, 2);
        assertEquals("Aria announces a world tour", text(aListNews, R.id.h_home_tv_listnews_list1));
        assertEquals("Echo Park joins a variety show", text(aListNews, R.id.h_home_tv_listnews_list5));
        aListNews.findViewById(R.id.h_home_tv_listnews_list5).performClick();
        assertOpensWebView("/article/5", "/article/5");
        aListNews.findViewById(R.id.h_home_listnews_v_more).performClick();
        // The list news "more" link switches the main pager to tab 2, and the videos link below
        // switches it to tab 4.
        assertEquals(2, aTabs.getCurrentItem());

        View aVideos = row(aHome, 3);
        assertEquals("Aria stage mix", text(aVideos, R.id.h_home_video_tv_title6));
        Test_Host.idleUntil(() -> true);
        aVideos.findViewById(R.id.h_home_video_v_more).performClick();
        assertEquals(4, aTabs.getCurrentItem());

        // six official posts: one page of six, no dots
        View aSns = row(aHome, 5);
        ViewPager aSnsPager = aSns.findViewById(R.id.h_home_sns_vp_pager);
        // Six posts fit in a single page of six, so the pager has one page and no dot indicators.
        assertEquals(1, aSnsPager.getAdapter().getCount());
        assertEquals(0, ((ViewGroup) aSns.findViewById(R.id.h_home_sns_ll_dot)).getChildCount());
        assertEquals("Aria walks the dog", text(aSnsPager, R.id.h_home_sns_viewpger_tv_title6));
        aSnsPager.findViewById(R.id.h_home_sns_viewpger_tv_title1).performClick();
        assertOpensWebView("/article/37", null);

        ViewPager aArtwork = row(aHome, 6).findViewById(R.id.h_home_fanbook_vp_pager);
        // The artwork pager has four pages, and tapping the first opens /article/13.
        assertEquals(4, aArtwork.getAdapter().getCount());
        assertEquals("Aria airport", text(aArtwork.getChildAt(0), R.id.h_home_fanbook_viewpager_tv_content));
        aArtwork.getChildAt(0).performClick();
        assertOpensWebView("/article/13", "/article/13");
    }

    /** A home with fewer items than its rows have places (three card news, two videos, one banner). */
    @Test
    public void aHomeWithFewerItemsLeavesTheRestOfEachRowEmpty() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        RecyclerView aHome = StartTest.homeFeed(aActivity);
        Home_RecyclerViewAdapter aAdapter = (Home_RecyclerViewAdapter) aHome.getAdapter();
        // The adapter's private mHomeData is cut down to 3 card news, 2 videos and 1 banner, then
        // set back so the rows rebind.
        ModelContainer.HomeData aData = (ModelContainer.HomeData) field(aAdapter, "mHomeData");
        aData.setCardNews(aData.getCardNews().subList(0, 3));
        aData.setYoutube(aData.getYoutube().subList(0, 2));
        aData.setBanner(aData.getBanner().subList(0, 1));
        aAdapter.setData(aData);

        View aCards = row(aHome, 0);
        assertEquals("Card news: Coda wins rookie award", text(aCards, R.id.h_home_tv_cardnews_content3));
        assertEquals("", text(aCards, R.id.h_home_tv_cardnews_content4));
        // An empty slot shows "" and has no click listener, so performClick returns false.
        assertFalse(aCards.findViewById(R.id.h_home_iv_cardnews_image4).performClick());
        View aVideos = row(aHome, 3);
        assertEquals("", text(aVideos, R.id.h_home_video_tv_title3));
        assertFalse(aVideos.findViewById(R.id.h_home_video_tv_title3).performClick());
        // Binding the banner row with its single item must not throw.
        row(aHome, 4);
    }

    @Test
    public void aVideoOpensTheYouTubeAppWhereInstalledElseTheWebView() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        RecyclerView aHome = StartTest.homeFeed(aActivity);
        View aVideos = row(aHome, 3);

        aVideos.findViewById(R.id.h_home_video_tv_title1).performClick();
        // With no YouTube app installed, the first video opens its article in the web view.
        assertOpensWebView("/article/25", "/article/25");

        PackageInfo aYouTube = new PackageInfo();
        aYouTube.packageName = "com.google.android.youtube";
        // Once the package is registered, a video tap starts an ACTION_VIEW on a vnd.youtube: URI
        // built from the video's id.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(aYouTube);
        aVideos.findViewById(R.id.h_home_video_iv_image2).performClick();
        Intent aIntent = Test_Host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aIntent.getAction());
        assertEquals("vnd.youtube:yt-video-1", aIntent.getDataString());
    }

    @Test
    public void pullToRefreshReloadsTheHome() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        RecyclerView aHome = StartTest.homeFeed(aActivity);
        SwipeRefreshLayout aRefresh = aActivity.findViewById(R.id.f_home_swiperefresh);
        // The adapter is kept so the test can show that a refresh installs a new adapter instead
        // of updating the old one.
        RecyclerView.Adapter aBefore = aHome.getAdapter();

        pull(aRefresh);
        // The spinner goes off only once the reload has finished, so the rows checked below come
        // from the new adapter.
        assertTrue(Test_Host.idleUntil(() -> !aRefresh.isRefreshing()));
        assertNotSame(aBefore, aHome.getAdapter());
        assertEquals("Card news: Aria announces a world tour", text(row(aHome, 0), R.id.h_home_tv_cardnews_content1));
    }
}
