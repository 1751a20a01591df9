/*
 * Robolectric tests of the drawer in Main_Activity: its search field, the recent-word list and the
 * recommended services. openDrawer must run first in every test, because it launches the app,
 * opens the drawer and sets the three fields that the helpers and assertions use. The drawer's
 * slide only advances when the window is drawn, so openDrawer draws frame by frame while it moves
 * the main looper forward. The recent words are stored in NOW_RECENTSEARCH as a JSON array, newest
 * first, and are written off the main thread, so the helpers poll that preference instead of
 * reading it once.
 */
package com.cyrerio.smtownnow.androidapp.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The drawer of Main_Activity: V_SideMenu_Search (recent words, completions, the search action) and the recommended services. */
@RunWith(RobolectricTestRunner.class)
public class SearchDrawerTest {

    /**
     * Set by openDrawer; these stay null until it has run.
     */
    Main_Activity mMain;
    EditText mField;
    RecyclerView mWords;

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    /** From the start, the title bar's menu button opens the drawer (its slide runs while the window is drawn). */
    void openDrawer() throws Exception {
        mMain = StartTest.startFromLauncher();
        mMain.findViewById(R.id.v_titlebar_v_left).performClick();
        View aWindow = mMain.getWindow().getDecorView();
        // The bitmap only serves as a draw target, sized to the window.
        Canvas aCanvas = new Canvas(Bitmap.createBitmap(aWindow.getWidth(), aWindow.getHeight(), Bitmap.Config.ARGB_8888));
        DrawerLayout aDrawer = mMain.findViewById(R.id.a_main_dl_drawer);
        // At most 100 frames of 16 ms each, about 1.6 s of looper time, stopping as soon as the
        // drawer reports open; the assertion below catches a drawer that never opens.
        for (int i = 0; i < 100 && !aDrawer.isDrawerOpen(Gravity.LEFT); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            aWindow.draw(aCanvas);
        }
        assertTrue(aDrawer.isDrawerOpen(Gravity.LEFT));
        mField = mMain.findViewById(R.id.view_sidemenu_search_et_finder);
        mWords = mMain.findViewById(R.id.view_sidemenu_rv_recentsearch);
    }

    /** The words the drawer's list shows, top down, once its animations are over. */
    List<String> shownWords() {
        // Waiting 500 ms lets the item animations end; only the rows that are laid out are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> aWords = new ArrayList<>();
        for (int i = 0; i < mWords.getChildCount(); i++)
            aWords.add(((TextView) mWords.getChildAt(i).findViewById(R.id.h_recent_search_tv_search)).getText().toString());
        return aWords;
    }

    /** Types the word and presses the keyboard's search key; the search opens in Sub_Activity. */
    void searchWithTheKeyboard(String aWord) throws Exception {
        mField.requestFocus();
        mField.setText(aWord);
        // onEditorAction with IME_ACTION_SEARCH does what the keyboard's search key does.
        mField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Sub_Activity.class.getName(), Test_Host.nextStartedActivity().getComponent().getClassName());
        assertStoredFirst(aWord);
    }

    /** The word heads the stored recent list (the preference is written on a thread of its own). */
    void assertStoredFirst(String aWord) throws Exception {
        // The prefix check passes only when the word is the first array element; for "Aria" the
        // stored text must start with ["Aria".
        assertTrue(Test_Host.idleUntil(() -> Manager_Preference.NOW_RECENTSEARCH.get().startsWith("[\"" + aWord + "\"")));
    }

    /** The recent list as stored (the preference is written on a thread of its own). */
    void assertStored(String aJson) throws Exception {
        // The stored value is passed as the failure message, so a failing run shows what was
        // stored.
        assertTrue(Manager_Preference.NOW_RECENTSEARCH.get(), Test_Host.idleUntil(() -> aJson.equals(Manager_Preference.NOW_RECENTSEARCH.get())));
    }

    @Test
    public void theRecommendedServicesShowNameAndIconAndATapOpensTheirStorePage() throws Exception {
        openDrawer();
        final RecyclerView aServices = mMain.findViewById(R.id.view_sidemenu_rv_recommend_service);
        // The three service rows come from the server, so the test polls until all three are
        // bound.
        assertTrue(Test_Host.idleUntil(() -> aServices.getChildCount() == 3));
        String[] aNames = { "NOW Music", "NOW Shop", "NOW Ticket" };
        String[] aIcons = { "music", "shop", "ticket" };
        for (int i = 0; i < 3; i++) {
            View aService = aServices.getChildAt(i);
            assertEquals(aNames[i], ((TextView) aService.findViewById(R.id.holder_drawer_recserv_tv_title)).getText().toString());
            SimpleDraweeView aIcon = aService.findViewById(R.id.holder_drawer_recserv_iv_icon);
            // The icon URL is found in the controller's description after "uri=".
            assertTrue(aIcon.getController().toString().contains("uri=" + System.getProperty("now.api.domain") + "/img/service/" + aIcons[i] + ".png"));
        }

        // The third row is NOW Ticket; tapping it opens that app's store page through a market
        // URI.
        aServices.getChildAt(2).performClick();
        Intent aStore = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aStore.getAction());
        assertEquals("market://details?id=com.cyrerio.nowticket", aStore.getDataString());
    }

    @Test
    public void typingListsTheServersCompletionsAfterThePauseAndATapSearchesOne() throws Exception {
        openDrawer();
        mField.requestFocus();
        RecyclerView.Adapter aRecent = mWords.getAdapter();
        mField.setText("A#r");
        // The filter drops "#", so "A#r" becomes "Ar".
        assertEquals("Ar", mField.getText().toString()); // EditText_filter
        shadowOf(getMainLooper()).idle();
        assertSame(aRecent, mWords.getAdapter()); // nothing asked before the pause
        // After the typing pause, the list's adapter is replaced by one holding the server's
        // completions, and "Aria" is the only one shown.
        assertTrue(Test_Host.idleUntil(() -> mWords.getAdapter() != aRecent && shownWords().equals(Arrays.asList("Aria"))));
        // Completion rows hide the delete button that recent-word rows have.
        assertEquals(View.GONE, mWords.getChildAt(0).findViewById(R.id.h_recent_search_v_delete).getVisibility());

        mWords.getChildAt(0).performClick();
        Intent aSearch = Test_Host.nextStartedActivity();
        // The search screen is built from the started intent so that its result text, formatted
        // from now_66 with the word, can be read.
        Sub_Activity aSub = Robolectric.buildActivity(Sub_Activity.class, aSearch).setup().get();
        assertEquals(aSub.getString(R.string.now_66, "Aria"), ((TextView) aSub.findViewById(R.id.f_search_tv_result)).getText().toString());
        assertEquals("", mField.getText().toString());
        assertStoredFirst("Aria");
    }

    @Test
    public void theSearchKeyKeepsTheFiveNewestWordsWithoutRepeatsAndFocusShowsThem() throws Exception {
        openDrawer();
        // Seven searches: "one" drops out when "six" makes a sixth word, and the second "three"
        // moves to the front instead of appearing twice, which gives three, six, five, four, two.
        for (String aWord : new String[] { "one", "two", "three", "four", "five", "six", "three" })
            searchWithTheKeyboard(aWord);
        assertStored("[\"three\",\"six\",\"five\",\"four\",\"two\"]");
        // After a search, the field loses its focus.
        assertFalse(mField.isFocused());

        mField.requestFocus();
        assertEquals(Arrays.asList("three", "six", "five", "four", "two"), shownWords());
    }

    @Test
    public void aRecentWordCanBeSearchedAgainOrDeleted() throws Exception {
        openDrawer();
        searchWithTheKeyboard("older");
        searchWithTheKeyboard("newer");
        mField.requestFocus();
        assertEquals(Arrays.asList("newer", "older"), shownWords().subList(0, 2));

        // Row 1 is "older"; searching it again moves it to the front.
        mWords.getChildAt(1).performClick();
        assertEquals(Sub_Activity.class.getName(), Test_Host.nextStartedActivity().getComponent().getClassName());
        assertStoredFirst("older");

        mField.requestFocus();
        assertEquals(Arrays.asList("older", "newer"), shownWords().subList(0, 2));
        // "newer" is now at row 1, and its delete button removes it from both the list and the
        // stored value.
        mWords.getChildAt(1).findViewById(R.id.h_recent_search_v_delete).performClick();
        assertFalse(shownWords().contains("newer"));
        assertTrue(Test_Host.idleUntil(() -> !Manager_Preference.NOW_RECENTSEARCH.get().contains("newer")));
        // Deletes the top row at most five times, once per word the list can hold, stopping when
        // the list is hidden; shownWords waits out the animation after each deletion.
        for (int i = 0; i < 5 && mWords.getVisibility() == View.VISIBLE; i++, shownWords())
            mWords.getChildAt(0).findViewById(R.id.h_recent_search_v_delete).performClick();
        assertStored("[]");
        // With no words left, the empty panel shows the now_45 text.
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.view_sidemenu_sl_none).getVisibility());
        assertEquals(mMain.getString(R.string.now_45), ((TextView) mMain.findViewById(R.id.view_sidemenu_tv_none)).getText().toString());
    }

    @Test
    public void cancelClearsTheFieldAndLeavesIt() throws Exception {
        openDrawer();
        mField.requestFocus();
        mField.setText("Aria");
        // While the field has focus, the focus panel is visible.
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.view_sidemenu_search_sl_focus).getVisibility());
        mMain.findViewById(R.id.view_sidemenu_search_tv_cancel).performClick();
        // Idling lets the cancel's posted work finish; after that the field is empty, has no
        // focus, and the focus panel, the list and the empty panel are all gone.
        shadowOf(getMainLooper()).idle();
        assertEquals("", mField.getText().toString());
        assertFalse(mField.isFocused());
        assertEquals(View.GONE, mMain.findViewById(R.id.view_sidemenu_search_sl_focus).getVisibility());
        assertEquals(View.GONE, mWords.getVisibility());
        assertEquals(View.GONE, mMain.findViewById(R.id.view_sidemenu_sl_none).getVisibility());
    }
}
