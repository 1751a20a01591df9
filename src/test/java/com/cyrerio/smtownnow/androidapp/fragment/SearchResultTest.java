/*
 * Robolectric tests of the search results. search types a word into the drawer's search field of a
 * freshly started Main_Activity, presses the keyboard's search action, and keeps the started
 * Sub_Activity and its list in mSearch and mList. result scrolls a position into view and waits
 * until it is laid out, and title reads that row's text. The tests cover the count header, paging
 * with the footer, the empty state, and where a tap on an article or a video leads.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search_Fragment as the drawer's search opens it: results, the count header, the "more" footer, the empty state, taps. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /**
     * Set by search, so each test calls search before it reads these fields.
     */
    Sub_Activity mSearch;
    RecyclerView mList;

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    /** From the start, the word typed in the drawer's search field and the keyboard's search key; Search_Fragment opens. */
    void search(String aWord) throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        EditText aField = aMain.findViewById(R.id.view_sidemenu_search_et_finder);
        aField.requestFocus();
        aField.setText(aWord);
        aField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        mSearch = Test_Host.startedActivity(Sub_Activity.class);
        mList = mSearch.findViewById(R.id.f_search_rv_recycler);
    }

    /** The view of the result at that position, scrolled to. */
    View result(int aPosition) throws Exception {
        // The list only holds views for positions it has laid out, so the row is scrolled to and
        // the looper idled before findViewByPosition.
        mList.scrollToPosition(aPosition);
        Test_Host.idleUntil(() -> mList.getLayoutManager().findViewByPosition(aPosition) != null);
        return mList.getLayoutManager().findViewByPosition(aPosition);
    }

    String title(int aPosition) throws Exception {
        return ((TextView) result(aPosition).findViewById(R.id.h_search_tv_content)).getText().toString();
    }

    @Test
    public void theResultsShowWithTheirCountHeaderAndTheMoreFooterAddsTheSecondPage() throws Exception {
        search("Aria"); // 20 results of the stand-in, 10 a page
        // Ten results plus the more footer.
        assertTrue(Test_Host.idleUntil(() -> mList.getAdapter().getItemCount() == 11));
        TextView aHeader = mSearch.findViewById(R.id.f_search_tv_result);
        assertEquals(View.VISIBLE, aHeader.getVisibility());
        assertEquals(mSearch.getString(R.string.now_66, "Aria"), aHeader.getText().toString());
        assertEquals(View.GONE, mSearch.findViewById(R.id.f_search_ll_empty).getVisibility());
        assertEquals("Aria announces a world tour", title(0));
        assertEquals("Aria magazine cover", title(9));

        View aMore = result(10);
        assertNull(aMore.findViewById(R.id.h_search_tv_content));
        // The counter is attached before the footer tap so that it sees every notification the
        // second page sends.
        int[] aNotified = FeedPagingTest.notifiedCount(mList);
        aMore.performClick();
        // Twenty rows means the ten new results arrived and the footer went away, since the second
        // page is the last.
        assertTrue(Test_Host.idleUntil(() -> mList.getAdapter().getItemCount() == 20));
        assertEquals(20, aNotified[0]);
        assertEquals("Aria stage mix", title(10));
        assertEquals("Aria walks the dog", title(19)); // the last page has no footer
    }

    @Test
    public void noResultShowsTheEmptyState() throws Exception {
        search("zzzz");
        final View aEmpty = mSearch.findViewById(R.id.f_search_ll_empty);
        // The empty state shows only once the empty response arrives, so the test waits for it
        // instead of asserting at once.
        assertTrue(Test_Host.idleUntil(() -> aEmpty.getVisibility() == View.VISIBLE));
        assertEquals(mSearch.getString(R.string.now_40, "zzzz"), ((TextView) mSearch.findViewById(R.id.f_search_tv_empty_title)).getText().toString());
        assertTrue(((TextView) mSearch.findViewById(R.id.f_search_tv_empty_description)).getText().toString().startsWith(mSearch.getString(R.string.now_41)));
        assertEquals(View.GONE, mSearch.findViewById(R.id.f_search_tv_result).getVisibility());
        assertEquals(0, mList.getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensTheArticleInTheWebViewAndAVideoInTheYouTubeApp() throws Exception {
        search("Aria");
        assertTrue(Test_Host.idleUntil(() -> mList.getAdapter().getItemCount() == 11));
        // The article URL begins with the API domain that the test run sets in the system property
        // now.api.domain.
        String aDomain = System.getProperty("now.api.domain");

        result(0).findViewById(R.id.h_search_tv_content).performClick();
        Sub_Activity aArticle = Test_Host.startedActivity(Sub_Activity.class);
        String aLoaded = shadowOf((android.webkit.WebView) aArticle.findViewById(R.id.fragment_webview_webview)).getLastLoadedUrl();
        assertTrue(aLoaded, aLoaded.startsWith(aDomain + "/article/1?"));

        assertEquals("Aria official music video", title(2));
        result(2).findViewById(R.id.h_search_iv_image).performClick(); // no YouTube app: the web view
        Intent aWeb = Test_Host.nextStartedActivity();
        assertEquals(Sub_Activity.class.getName(), aWeb.getComponent().getClassName());

        // Installing a package under this name changes where the video tap goes: an ACTION_VIEW
        // with a vnd.youtube URI for the result's video, instead of the web view.
        PackageInfo aYouTube = new PackageInfo();
        aYouTube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(aYouTube);
        result(2).findViewById(R.id.h_search_iv_image).performClick();
        Intent aVideo = Test_Host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aVideo.getAction());
        assertEquals("vnd.youtube:yt-video-0", aVideo.getDataString());
    }
}
