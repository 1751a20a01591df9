/*
 * Robolectric tests of the paged News, Video and SNS lists on Main_Activity, each run against the
 * server Test_Host starts. list waits for the first page, rows reads the texts of the rows and
 * shows the footer as MORE, and tapMore taps the footer and checks both the new item count and the
 * count that the adapter's notifications add up to, through the counter notifiedCount attaches.
 * FeedHomeTest supplies row, pull and assertOpensWebView. The last test stops the server to check
 * that failed calls keep the rows already loaded and show a toast.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.holder.More_Data_Holder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.cyrerio.smtownnow.androidapp.fragment.FeedHomeTest.assertOpensWebView;
import static com.cyrerio.smtownnow.androidapp.fragment.FeedHomeTest.pull;
import static com.cyrerio.smtownnow.androidapp.fragment.FeedHomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The News, Video and SNS lists: paged with the "more" footer, pull to refresh, a tap into the web view; the network's failure. */
@RunWith(RobolectricTestRunner.class)
public class FeedPagingTest {

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    /** The list's rows from top to bottom: an item's text (aTextId), or "MORE" for the footer. */
    static List<String> rows(RecyclerView aList, int aTextId) throws Exception {
        List<String> aRows = new ArrayList<>();
        for (int i = 0; i < aList.getAdapter().getItemCount(); i++) {
            View aRow = row(aList, i);
            // The footer is told apart by its view holder type, since it has no item text view to
            // read.
            aRows.add(aList.getChildViewHolder(aRow) instanceof More_Data_Holder ? "MORE" : ((TextView) aRow.findViewById(aTextId)).getText().toString());
        }
        return aRows;
    }

    /** The row count that the adapter's notifications add up to from now on: the count the list lays out. */
    public static int[] notifiedCount(RecyclerView aList) {
        final RecyclerView.Adapter aAdapter = aList.getAdapter();
        // The counter starts at the current count and moves with each notification, so a change
        // the adapter makes without notifying leaves it apart from getItemCount. For example, 11
        // rows, a footer removed and two items inserted give 11 - 1 + 2 = 12.
        final int[] aCount = { aAdapter.getItemCount() };
        aAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { aCount[0] = aAdapter.getItemCount(); }
            @Override public void onItemRangeInserted(int aStart, int aItems) { aCount[0] += aItems; }
            @Override public void onItemRangeRemoved(int aStart, int aItems) { aCount[0] -= aItems; }
        });
        return aCount;
    }

    /** Taps the footer at the end of the list and waits for the list to hold aCount rows, each one notified. */
    public static void tapMore(RecyclerView aList, int aCount) throws Exception {
        // The footer must be the last row, and the counter is attached before the click so that it
        // sees every notification the page load sends.
        View aFooter = row(aList, aList.getAdapter().getItemCount() - 1);
        assertTrue(aList.getChildViewHolder(aFooter) instanceof More_Data_Holder);
        int[] aNotified = notifiedCount(aList);
        aFooter.performClick();
        assertTrue(Test_Host.idleUntil(() -> aList.getAdapter().getItemCount() == aCount));
        // Equal counts mean the list would lay out the same rows the adapter holds.
        assertEquals(aCount, aNotified[0]);
    }

    static RecyclerView list(Main_Activity aActivity, int aId) throws Exception {
        RecyclerView aList = aActivity.findViewById(aId);
        // Waits because the first page arrives from the server after the activity starts.
        assertTrue(Test_Host.idleUntil(() -> aList.getAdapter().getItemCount() == 11));   // 10 and the footer
        return aList;
    }

    @Test
    public void newsIsPagedWithTheMoreFooterAndOpensTheArticle() throws Exception {
        RecyclerView aList = list(StartTest.startFromLauncher(), R.id.f_news_rv_recycler);
        List<String> aRows = rows(aList, R.id.h_news_tv_content);
        assertEquals("Aria announces a world tour", aRows.get(0));
        assertEquals("Echo Park covers a classic song", aRows.get(9));
        assertEquals("MORE", aRows.get(10));

        // Row 1 is the second item, so the article opened is /article/2.
        row(aList, 1).findViewById(R.id.h_news_tv_content).performClick();
        assertOpensWebView("/article/2", "/article/2");

        tapMore(aList, 12);   // the second page after the last item's lastId
        assertEquals(Arrays.asList("Aria ends the concert series", "Blue Nine starts a radio show"),
                rows(aList, R.id.h_news_tv_content).subList(10, 12));
    }

    @Test
    public void videosArePagedAndOpenTheArticle() throws Exception {
        RecyclerView aList = list(StartTest.startFromLauncher(), R.id.f_video_rv_recycler);
        assertEquals("Aria official music video", rows(aList, R.id.h_video_tv_title).get(0));

        row(aList, 0).findViewById(R.id.h_video_iv_image).performClick();   // no YouTube app here
        assertOpensWebView("/article/25", "/article/25");

        tapMore(aList, 12);
        // Twelve distinct titles mean the second page repeats none of the first page's rows.
        assertEquals(12, new java.util.HashSet<>(rows(aList, R.id.h_video_tv_title)).size());
    }

    @Test
    public void snsIsPagedAndOpensThePost() throws Exception {
        RecyclerView aList = list(StartTest.startFromLauncher(), R.id.f_sns_rv_recycler);
        assertEquals("Aria says good morning", rows(aList, R.id.h_sns_tv_content).get(0));

        row(aList, 0).findViewById(R.id.h_sns_iv_image).performClick();
        assertOpensWebView("/article/37", "/article/37");

        tapMore(aList, 12);
        assertEquals(12, new java.util.HashSet<>(rows(aList, R.id.h_sns_tv_content)).size());
    }

    @Test
    public void theLastPageShowsNoFooterAndRefreshStartsAgainFromPageOne() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        RecyclerView aList = list(aActivity, R.id.f_news_rv_recycler);
        tapMore(aList, 12);
        // The second page is the last, so it brings no new footer and row 11 is an item.
        assertEquals("Blue Nine starts a radio show", rows(aList, R.id.h_news_tv_content).get(11));   // no footer

        SwipeRefreshLayout aRefresh = aActivity.findViewById(R.id.f_news_swiperefresh);
        // Pulling to refresh must reload from the first page, which brings back 11 rows with the
        // footer, and the footer must page again afterwards.
        pull(aRefresh);
        assertTrue(Test_Host.idleUntil(() -> !aRefresh.isRefreshing() && aList.getAdapter().getItemCount() == 11));
        List<String> aRows = rows(aList, R.id.h_news_tv_content);
        assertEquals("Aria announces a world tour", aRows.get(0));
        assertEquals("MORE", aRows.get(10));
        tapMore(aList, 12);
    }

    @Test
    public void aFailedCallLeavesThePageAndToasts() throws Exception {
        Main_Activity aActivity = StartTest.startFromLauncher();
        RecyclerView aList = list(aActivity, R.id.f_news_rv_recycler);
        RecyclerView aHome = aActivity.findViewById(R.id.f_home_rv_recycler);
        SwipeRefreshLayout aRefresh = aActivity.findViewById(R.id.f_home_swiperefresh);
        assertTrue(Test_Host.idleUntil(() -> aHome.getAdapter() != null));
        RecyclerView.Adapter aHomeAdapter = aHome.getAdapter();
        // The toast count is taken after the server stops and before either failing call, so the
        // wait below for two more toasts covers the home refresh and the news footer.
        Test_Host.stopServer();
        int aToasts = ShadowToast.shownToastCount();

        // home: the refresh ends, the rows stay
        pull(aRefresh);
        assertTrue(Test_Host.idleUntil(() -> !aRefresh.isRefreshing()));
        assertEquals("-1 Network Error!!", ShadowToast.getTextOfLatestToast());
        // The same adapter instance means the failed refresh left the home list as it was.
        assertEquals(aHomeAdapter, aHome.getAdapter());

        // news: the footer's call fails; the page keeps its ten items, without the footer
        int[] aNotified = notifiedCount(aList);
        // Row 10 is the footer. After its call fails the footer is removed and the ten items stay,
        // and aNotified at 10 shows that the removal was notified.
        row(aList, 10).performClick();
        assertTrue(Test_Host.idleUntil(() -> ShadowToast.shownToastCount() == aToasts + 2));
        assertEquals("-1 Network Error!!", ShadowToast.getTextOfLatestToast());
        assertEquals("Echo Park covers a classic song", rows(aList, R.id.h_news_tv_content).get(9));
        assertEquals(10, aList.getAdapter().getItemCount());
        assertEquals(10, aNotified[0]);
    }
}
