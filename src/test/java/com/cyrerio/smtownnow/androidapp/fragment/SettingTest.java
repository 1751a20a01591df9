/*
 * Walks the settings screen opened from Main_Activity's drawer and the screens it leads to. These
 * are the push and ad switches with their confirm dialogs, favourite artists chosen from an
 * article and deleted from a list, the notice, terms and privacy web pages, and the version row.
 * Each test starts signed out; settings(true) and favoriteArtistsOfTheArticle sign in through the
 * drawer only when no user is signed in, so a test can reopen screens without signing in twice.
 * Dialogs are read through ShadowAlertDialog and answered with SignInTest.clickDialog, and push
 * tags are read back from OneSignal. The after-hook signs out and clears the version property so
 * neither leaks into the next test.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.androidapp.manager.SignInTest;
import com.cyrerio.smtownnow.androidapp.view.specific.V_Switch;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen from the drawer: its rows, push settings, favourite artists, the notice/terms/privacy pages, the version. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void start() throws Exception {
        // Every test begins with no signed-in user.
        Test_Host.startSignedOut();
    }

    @After
    public void end() {
        // Signing out here and clearing the property that the version test sets keep one test's
        // session and version answer from reaching the next.
        Test_Host.signedOut();
        System.clearProperty("stub.remote_config.validate_version");
    }

    //region helpers ==================
    /** From the start, signed in (with Twitter in the drawer, unless still signed in) or not, the drawer's settings link. */
    static Sub_Activity settings(boolean aSignedIn) throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        // Signs in only when asked and not already signed in, so a second settings(true) in one
        // test reuses the session.
        if (aSignedIn && !Manager_User.getInstance().isLogin()) SignInTest.signInWithTwitterInTheDrawer(aMain);
        return open(aMain, R.id.view_sidemenu_iv_setting_link, Setting_Fragment.class);
    }

    /** Taps a view of the activity: the Sub_Activity it starts, which carries aFragment. */
    static Sub_Activity open(Base_Activity aActivity, int aId, Class<? extends Fragment> aFragment) throws Exception {
        SignInTest.click(aActivity, aId);
        return BrowserBridgeTest.nextSubActivity(aFragment);
    }

    static String dialogMessage() {
        AlertDialog aDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails if the latest dialog has already been dismissed, so a closed dialog from an
        // earlier step is not read as the new one.
        assertTrue(aDialog.isShowing());
        return shadowOf(aDialog).getMessage().toString();
    }

    static String tag(String aKey) {
        final String[] aValue = new String[1];
        // getTags answers through a callback, and the one-slot array lets the lambda write to it;
        // a missing key gives null through optString's default.
        OneSignal.getTags(tags -> aValue[0] = tags.optString(aKey, null));
        // Returned right after getTags, so it holds only what the callback has written by this
        // point.
        return aValue[0];
    }

    /** Signed in, the first card news' page asks for its artists (bridge action 3): the add-favourites screen with its two. */
    static RecyclerView favoriteArtistsOfTheArticle() throws Exception {
        // Signs in from a fresh launch only when no user is signed in.
        if (!Manager_User.getInstance().isLogin()) SignInTest.signInWithTwitterInTheDrawer(StartTest.startFromLauncher());
        // The JSON is delivered as if the article page itself had called the bridge.
        BrowserBridgeTest.pageCalls(BrowserTest.openArticle(), "{\"action\":3,\"message\":{\"detailInfoId\":1}}");
        final RecyclerView aList = BrowserBridgeTest.nextSubActivity(DetailAddFavoriteArtistFragment.class)
                .findViewById(R.id.f_detail_add_favorite_artist_rv_recycler_view);
        // getChildCount counts attached views, which is enough here because only two artist rows
        // are expected.
        assertTrue(Test_Host.idleUntil(() -> aList.getChildCount() == 2));
        return aList;
    }

    static V_Switch artistSwitch(RecyclerView aList, int aPosition) {
        // getChildAt uses the index among views on screen, which matches the adapter position only
        // while the list is not scrolled.
        return aList.getChildAt(aPosition).findViewById(R.id.holder_detail_add_favorite_artist_switch);
    }

    static Base_Activity activityOf(View aView) {
        // The cast holds because these screens are Base_Activity instances and the views take that
        // activity as their context.
        return (Base_Activity) aView.getContext();
    }
    //endregion

    @Test
    public void pushRowSignedOutAsksToSignInFirst() throws Exception {
        SignInTest.click(settings(false), R.id.f_setting_sl_push_setting);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.now_67), dialogMessage());
        // A null here means the tap launched no screen; only the sign-in dialog appeared.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void pushSwitchSetsTheFavoriteTagWhenTheSystemLetsNotificationsThrough() throws Exception {
        Sub_Activity aPush = open(settings(true), R.id.f_setting_sl_push_setting, Setting_Push_Fragment.class);
        V_Switch aSwitch = aPush.findViewById(R.id.f_setting_push_sw_push);
        assertFalse(aSwitch.getState());

        BrowserTest.click(aSwitch);
        // The tap does not flip the switch on its own: it asks with now_79, and only the positive
        // answer sets the tag to "true" and the switch on.
        assertEquals(aPush.getString(R.string.now_79), dialogMessage());
        SignInTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("true", tag("favorite"));
        assertTrue(aSwitch.getState());

        // the screen opens on the stored tags
        Sub_Activity aAgain = open(settings(true), R.id.f_setting_sl_push_setting, Setting_Push_Fragment.class);
        // Idling the main looper lets the reopened screen apply the stored tags before the switch
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        V_Switch aShown = aAgain.findViewById(R.id.f_setting_push_sw_push);
        assertTrue(aShown.getState());

        BrowserTest.click(aShown);
        // Turning off asks as well, and the negative answer is what sets the tag to "false" and
        // the switch off.
        SignInTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("false", tag("favorite"));
        assertFalse(aShown.getState());

        // notifications off in the system's settings: it says so and the tag stays off
        shadowOf((NotificationManager) aAgain.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        BrowserTest.click(aShown);
        SignInTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(aAgain.getString(R.string.now_59), dialogMessage());
        assertEquals("false", tag("favorite"));
        assertFalse(aShown.getState());
    }

    @Test
    public void adConsentSetsTheTagAndShowsTheDayOfConsentOrRefusal() throws Exception {
        Sub_Activity aPush = open(settings(true), R.id.f_setting_sl_push_setting, Setting_Push_Fragment.class);
        V_Switch aSwitch = aPush.findViewById(R.id.f_setting_push_sw_ad);
        Calendar aToday = Calendar.getInstance();
        // Calendar months are 0-based, so +1 gives the month as shown, e.g. MONTH 0 becomes "1";
        // none of the parts are zero-padded.
        String aYear = "" + aToday.get(Calendar.YEAR), aMonth = "" + (aToday.get(Calendar.MONTH) + 1), aDay = "" + aToday.get(Calendar.DAY_OF_MONTH);

        BrowserTest.click(aSwitch);
        assertEquals(aPush.getString(R.string.now_80), dialogMessage());
        SignInTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("true", tag("advertisement"));
        assertTrue(aSwitch.getState());
        // Consent is followed by a second dialog, now_60 with today's year, month and day, which
        // must be dismissed before the next tap.
        assertEquals(aPush.getString(R.string.now_60, aYear, aMonth, aDay), dialogMessage());
        SignInTest.clickDialog(AlertDialog.BUTTON_POSITIVE);

        BrowserTest.click(aSwitch);
        SignInTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("false", tag("advertisement"));
        assertFalse(aSwitch.getState());
        // Refusal shows now_61 with the same date parts.
        assertEquals(aPush.getString(R.string.now_61, aYear, aMonth, aDay), dialogMessage());
    }

    @Test
    public void submitSavesTheChangedSelectionAndCancelSavesNothing() throws Exception {
        RecyclerView aList = favoriteArtistsOfTheArticle();
        // Records the starting states so the test holds whatever the server begins with.
        boolean aAria = artistSwitch(aList, 0).getState(), aCoda = artistSwitch(aList, 1).getState();

        BrowserTest.click(artistSwitch(aList, 0));
        assertEquals(!aAria, artistSwitch(aList, 0).getState());
        // Cancel is checked as finishing at once, without waiting for any call.
        SignInTest.click(activityOf(aList), R.id.f_detail_add_favorite_artist_tv_cancel);
        assertTrue(activityOf(aList).isFinishing());

        aList = favoriteArtistsOfTheArticle();
        // On reopening, the first switch has its original state again, so cancel saved nothing.
        assertEquals(aAria, artistSwitch(aList, 0).getState());
        BrowserTest.click(artistSwitch(aList, 0));
        SignInTest.click(activityOf(aList), R.id.f_detail_add_favorite_artist_tv_submit);
        final Base_Activity aDetail = activityOf(aList);
        // Unlike cancel, the finish after submit is polled.
        assertTrue(Test_Host.idleUntil(aDetail::isFinishing));

        aList = favoriteArtistsOfTheArticle();
        // Only the toggled first artist has changed; the second keeps its recorded state.
        assertEquals(!aAria, artistSwitch(aList, 0).getState());
        assertEquals(aCoda, artistSwitch(aList, 1).getState());
    }

    @Test
    public void favoriteArtistListDeletesAfterItsConfirm() throws Exception {
        // both of the article's artists as favourites
        RecyclerView aChoice = favoriteArtistsOfTheArticle();
        // Turns on whichever of the two is off, so both end up favourites whatever their starting
        // state.
        for (int i = 0; i < 2; i++)
            if (!artistSwitch(aChoice, i).getState()) BrowserTest.click(artistSwitch(aChoice, i));
        SignInTest.click(activityOf(aChoice), R.id.f_detail_add_favorite_artist_tv_submit);
        final Base_Activity aDetail = activityOf(aChoice);
        assertTrue(Test_Host.idleUntil(aDetail::isFinishing));

        Sub_Activity aPush = open(settings(true), R.id.f_setting_sl_push_setting, Setting_Push_Fragment.class);
        // The artist row asks first with now_63; the positive answer opens the favourite-list
        // screen.
        SignInTest.click(aPush, R.id.f_setting_push_v_artist);
        assertEquals(aPush.getString(R.string.now_63), dialogMessage());
        SignInTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        Sub_Activity aListScreen = Test_Host.startedActivity(Sub_Activity.class);
        final RecyclerView aList = aListScreen.findViewById(R.id.f_setting_favorite_artist_list_rv);
        assertTrue(Test_Host.idleUntil(() -> aList.getChildCount() == 2));
        // The divider line is visible while the list has rows, and the last delete below turns it
        // GONE.
        assertEquals(View.VISIBLE, aListScreen.findViewById(R.id.f_setting_favorite_artist_list_view_line).getVisibility());

        // no: kept; yes: gone from the list and from the server
        BrowserTest.click(aList.getChildAt(0).findViewById(R.id.h_setting_favorite_artist_view_delete_button));
        assertEquals(aPush.getString(R.string.now_75), dialogMessage());
        SignInTest.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        // Answering no leaves both rows.
        assertEquals(2, aList.getChildCount());
        BrowserTest.click(aList.getChildAt(0).findViewById(R.id.h_setting_favorite_artist_view_delete_button));
        SignInTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(Test_Host.idleUntil(() -> aList.getChildCount() == 1));
        // After the first row is deleted, the one left is the second artist.
        assertEquals("Coda", ((TextView) aList.getChildAt(0).findViewById(R.id.h_setting_favorite_artist_tv_title)).getText().toString());
        // This opens a new choice screen on top of the list, while aList still refers to the list
        // screen's RecyclerView, which the steps below keep using.
        assertFalse(artistSwitch(favoriteArtistsOfTheArticle(), 0).getState());

        // the last one gone, the line goes too
        BrowserTest.click(aList.getChildAt(0).findViewById(R.id.h_setting_favorite_artist_view_delete_button));
        SignInTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(Test_Host.idleUntil(() -> aList.getChildCount() == 0));
        assertEquals(View.GONE, aListScreen.findViewById(R.id.f_setting_favorite_artist_list_view_line).getVisibility());
    }

    @Test
    public void noticeTermsAndPrivacyLoadTheStoredPagesWithTheUserWhenSignedIn() throws Exception {
        Sub_Activity aSettings = settings(false);
        // Rows, title strings and stored URLs share an index: 0 notice, 1 terms, 2 privacy.
        int[][] aRows = {{R.id.f_setting_sl_notice, R.string.now_50}, {R.id.f_setting_sl_tou, R.string.now_51}, {R.id.f_setting_sl_privacy_policy, R.string.now_52}};
        String[] aPages = {Manager_Preference.NOW_NOTICE.get(), Manager_Preference.NOW_TERM.get(), Manager_Preference.NOW_PRIVACY.get()};
        for (int i = 0; i < 3; i++) {
            Sub_Activity aPage = open(aSettings, aRows[i][0], SettingWebView_Fragment.class);
            WebView aWeb = aPage.findViewById(R.id.fragment_setting_webview_webview);
            // Signed out, each page loads its stored URL plus system=1 and the default locale's
            // language, e.g. "?system=1&lc=en" for English, and sends no extra headers.
            assertEquals(aPages[i] + "?system=1&lc=" + Locale.getDefault().getLanguage(), shadowOf(aWeb).getLastLoadedUrl());
            assertTrue(shadowOf(aWeb).getLastAdditionalHttpHeaders().isEmpty());
            assertEquals(aPage.getString(aRows[i][1]), ((TextView) aPage.findViewById(R.id.v_titlebar_tv_title)).getText().toString());
        }
        // The stored notice URL is the server domain followed by /page/notice.
        assertEquals(System.getProperty("now.api.domain") + "/page/notice", aPages[0]);

        // Signed in, the privacy page also carries userId in its query and the stored token as the
        // Authorization header.
        Sub_Activity aPage = open(settings(true), R.id.f_setting_sl_privacy_policy, SettingWebView_Fragment.class);
        WebView aWeb = aPage.findViewById(R.id.fragment_setting_webview_webview);
        Uri aUrl = Uri.parse(shadowOf(aWeb).getLastLoadedUrl());
        assertEquals(Manager_User.getInstance().getUserData().getUser().getUserId(), aUrl.getQueryParameter("userId"));
        assertEquals(Manager_Preference.NOW_AUTHORIZETOKEN.get(), shadowOf(aWeb).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void versionRowMarksANewerBuildAndLeadsToTheStore() throws Exception {
        Sub_Activity aSettings = settings(false);
        // Idling lets the version check finish before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.0.9", ((TextView) aSettings.findViewById(R.id.f_setting_tv_version_number)).getText().toString());
        assertEquals(View.INVISIBLE, aSettings.findViewById(R.id.f_setting_iv_version_info).getVisibility());
        // performClick returns false when no click listener is set, so while no newer build is
        // known the row does nothing.
        assertFalse(aSettings.findViewById(R.id.f_setting_sl_version_info).performClick());

        // Makes the version check answer with build 109001, which the next settings launch reads.
        System.setProperty("stub.remote_config.validate_version", "{\"build_version\":\"109001\"}");
        aSettings = settings(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, aSettings.findViewById(R.id.f_setting_iv_version_info).getVisibility());
        // Now the row has a listener: the tap starts the store intent for this package and
        // finishes settings.
        assertTrue(aSettings.findViewById(R.id.f_setting_sl_version_info).performClick());
        Intent aStore = Test_Host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aStore.getAction());
        assertEquals("market://details?id=" + aSettings.getPackageName(), aStore.getDataString());
        assertTrue(aSettings.isFinishing());
    }
}
