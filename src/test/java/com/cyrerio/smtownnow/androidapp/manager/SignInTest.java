/*
 * Robolectric tests of every sign-in path, driven through the real screens against the test
 * server. Each test starts from the launcher, clicks drawer or settings views, and then polls with
 * Test_Host.idleUntil, because sign-in finishes asynchronously. After that it checks
 * Manager_User's state, the stored Manager_Preference values and the drawer views. membershipLogin
 * fetches the server's login-done page and wraps its message as a bridge call, which
 * Test_Host.pageCalls hands to the login WebView as if the page had sent it. newProcess drops the
 * cached Manager_User so that a second launch starts from the stored preferences only.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Splash_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.fragment.MnsWebViewFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in (membership, Facebook, Twitter), auto sign-in at start, the drawer and account screen, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void start() throws Exception {
        // Together with end, this makes each test start signed out and leave the sandbox signed
        // out, so one test's user never carries into the next.
        Test_Host.startSignedOut();
    }

    @After
    public void end() throws Exception {
        Test_Host.signedOut();
    }

    //region helpers (of these tests; the process state lives on across tests in one sandbox) ==================
    /** A new process: the signed-in user of memory is gone, the preferences stay. */
    static void newProcess() throws Exception {
        Field aInstance = Manager_User.class.getDeclaredField("instance");
        aInstance.setAccessible(true);
        // The field is static, so null is passed as the target; clearing it leaves the stored
        // preferences untouched.
        aInstance.set(null, null);
    }

    /** The drawer's settings link, then the account row: the screen it opens (the sign-in popup, or the account signed in). */
    static Activity accountRow(Main_Activity aMain) throws Exception {
        click(aMain, R.id.view_sidemenu_iv_setting_link);
        // startedActivity is called twice: first for the settings screen whose account row is
        // clicked, then for the screen that row opened.
        click(Test_Host.startedActivity(Sub_Activity.class), R.id.f_setting_sl_manage_account);
        return Test_Host.startedActivity(Sub_Activity.class);
    }

    public static void click(Activity aActivity, int aId) {
        // performClick returns true only when a click listener is attached, so a view without a
        // handler fails here instead of silently doing nothing.
        assertTrue(aActivity.findViewById(aId).performClick());
    }

    public static void clickDialog(int aWhich) throws Exception {
        // The newest dialog must be showing; it is cast to AlertDialog so that a
        // DialogInterface.BUTTON_* constant can pick its button.
        Dialog aDialog = ShadowDialog.getLatestDialog();
        assertTrue(aDialog.isShowing());
        ((android.app.AlertDialog) aDialog).getButton(aWhich).performClick();
        // Idling the main looper runs the work posted by the button before the test continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The membership login page's part: its form makes the account, then it hands it on with bridge action 8. */
    static JSONObject membershipLogin(String aEmail, String aName) throws Exception {
        // Email and name are URL-encoded, so for example "Mina Member" is sent as "Mina+Member".
        URL aDone = new URL(System.getProperty("now.api.domain") + "/mns/login/done?email=" + URLEncoder.encode(aEmail, "UTF-8")
                + "&name=" + URLEncoder.encode(aName, "UTF-8"));
        // The \A delimiter makes the Scanner return the whole response as one token.
        try (InputStream aIn = aDone.openStream(); Scanner aScanner = new Scanner(aIn, "UTF-8").useDelimiter("\\A")) {
            // The lazy group takes the shortest object text that starts after "message:" and is
            // directly followed by "}));".
            Matcher aMessage = Pattern.compile("message:(\\{.*?\\})\\}\\)\\);").matcher(aScanner.next());
            assertTrue(aMessage.find());
            // This gives {"action":8,"message":{...}}, the shape the WebView bridge receives from
            // the page.
            return new JSONObject("{\"action\":8,\"message\":" + aMessage.group(1) + "}");
        }
    }

    static String freshEmail() {
        // A random UUID gives each call a new account, so tests that share the server never reuse
        // one.
        return UUID.randomUUID() + "@member.example";
    }

    static void assertDrawerShows(Main_Activity aMain, String aName, int aIcon) {
        assertEquals(aName, ((TextView) aMain.findViewById(R.id.view_sidemenu_tv_username)).getText().toString());
        assertEquals(View.GONE, aMain.findViewById(R.id.view_sidemenu_ll_login_button_holder).getVisibility());
        // The icon is compared by the resource id its drawable was created from, not by its
        // pixels.
        assertEquals(aIcon, shadowOf(((ImageView) aMain.findViewById(R.id.view_sidemenu_iv_login_icon)).getDrawable()).getCreatedFromResId());
    }

    public static void signInWithTwitterInTheDrawer(Main_Activity aMain) throws Exception {
        click(aMain, R.id.view_sidemenu_view_login_twitter_link);
        // Sign-in finishes asynchronously, so the test polls until Manager_User reports it.
        assertTrue(Test_Host.idleUntil(() -> Manager_User.getInstance().isLogin()));
    }
    //endregion

    @Test
    public void membershipWithoutAStoredTokenSignsInThroughTheLoginPage() throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        click(aMain, R.id.view_sidemenu_view_login_cyrerio_link);

        Sub_Activity aSub = Test_Host.startedActivity(Sub_Activity.class);
        assertTrue(aSub.getSupportFragmentManager().findFragmentById(R.id.a_sub_fl_root) instanceof MnsWebViewFragment);
        WebView aWebView = aSub.findViewById(R.id.fragment_mns_webview);
        // Without a stored token, the link opens the MNS login page inside Sub_Activity with
        // system=1 and a language parameter.
        assertTrue(shadowOf(aWebView).getLastLoadedUrl().startsWith(System.getProperty("now.api.domain") + "/mns/login?system=1&lc="));

        JSONObject aPage = membershipLogin(freshEmail(), "Mina Member");
        // The test plays the page's part: it fetches the login result and passes it to the
        // WebView's bridge.
        Test_Host.pageCalls(aWebView, aPage.toString());

        assertTrue(Test_Host.idleUntil(() -> Manager_User.getInstance().isLogin()));
        assertTrue(aSub.isFinishing());
        // Account type 1 is the membership account; types 2 and 3 appear for Facebook and Twitter
        // below.
        assertEquals(1, Manager_User.getInstance().getUserData().getUser().getAccountType());
        assertEquals(Manager_User.SIGNIN_STATE.SIGNIN, Manager_User.getInstance().getSigninState());
        // The MNS token the page handed over is stored, and the API token is stored with a "Bearer
        // " prefix.
        assertEquals(aPage.getJSONObject("message").getString("mnsAccessToken"), Manager_Preference.NOW_MNS_ACCESS_TOKEN.get());
        assertEquals("Bearer " + Manager_User.getInstance().getUserData().getUserTokenState().getAccess_token(),
                Manager_Preference.NOW_AUTHORIZETOKEN.get());
        assertDrawerShows(aMain, "Mina Member", R.drawable.login_smmembership_icon);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress
    }

    @Test
    public void membershipWithAStoredTokenSignsInWithTheProfileInTheAccountPopup() throws Exception {
        String aEmail = freshEmail();
        // The token is stored before the launch, so the membership button can sign in without the
        // login page.
        Manager_Preference.NOW_MNS_ACCESS_TOKEN.set(membershipLogin(aEmail, "Sora Member").getJSONObject("message").getString("mnsAccessToken"));
        Main_Activity aMain = StartTest.startFromLauncher();
        Activity aPopup = accountRow(aMain);
        click(aPopup, R.id.f_setting_popup_v_login_membership);

        assertTrue(Test_Host.idleUntil(() -> Manager_User.getInstance().isLogin()));
        // Nothing was started from the popup, which shows the stored token was used.
        assertNull(shadowOf(aPopup).getNextStartedActivity()); // no login page
        assertTrue(aPopup.isFinishing());
        assertEquals("Sora Member", Manager_User.getInstance().getUserData().getUser().getName());
        assertEquals(Manager_User.SIGNIN_TYPE.CYRERIO, Manager_User.getInstance().getSigninType());
        assertDrawerShows(aMain, "Sora Member", R.drawable.login_smmembership_icon);
    }

    @Test
    public void membershipWithAStoredTokenFailsWhenTheServerDoesNotAnswer() throws Exception {
        Manager_Preference.NOW_MNS_ACCESS_TOKEN.set(membershipLogin(freshEmail(), "Mina Member").getJSONObject("message").getString("mnsAccessToken"));
        Main_Activity aMain = StartTest.startFromLauncher();
        // The server stops only after the launch, so only the sign-in call finds nothing
        // listening.
        Test_Host.stopServer();
        click(aMain, R.id.view_sidemenu_view_login_cyrerio_link);

        // String.valueOf turns a missing toast into "null", so the comparison can run before any
        // toast exists.
        assertTrue(Test_Host.idleUntil(() -> "Login Failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(Manager_User.SIGNIN_STATE.NONE, Manager_User.getInstance().getSigninState());
    }

    @Test
    public void aRefusedStoredMembershipTokenIsClearedAndTheLoginPageOpens() throws Exception {
        // The server refuses this token, which sends the app down the refusal branch.
        Manager_Preference.NOW_MNS_ACCESS_TOKEN.set("expired");
        Main_Activity aMain = StartTest.startFromLauncher();
        click(aMain, R.id.view_sidemenu_view_login_cyrerio_link);

        Sub_Activity aSub = Test_Host.startedActivity(Sub_Activity.class);
        assertTrue(aSub.getSupportFragmentManager().findFragmentById(R.id.a_sub_fl_root) instanceof MnsWebViewFragment);
        // The refused token is replaced by an empty string before the login page shows.
        assertEquals("", Manager_Preference.NOW_MNS_ACCESS_TOKEN.get());
        assertFalse(Manager_User.getInstance().isLogin());
        // the app logs each API path it calls: the refused token goes to the profile call once, not again
        int aProfileCalls = 0;
        for (ShadowLog.LogItem aLog : ShadowLog.getLogsForTag("FirebaseAnalytics"))
            aProfileCalls += aLog.msg.contains("path=/api/profile") ? 1 : 0;
        assertEquals(1, aProfileCalls);
    }

    @Test
    public void membershipFromAnArticlesBridgeReloadsThePageWithTheNewToken() throws Exception {
        Manager_Preference.NOW_MNS_ACCESS_TOKEN.set(membershipLogin(freshEmail(), "Yuna Member").getJSONObject("message").getString("mnsAccessToken"));
        Main_Activity aMain = StartTest.startFromLauncher();
        // The first card on the home feed opens an article in Sub_Activity; because nobody is
        // signed in yet, its first load carries no Authorization header.
        assertTrue(StartTest.homeFeed(aMain).findViewById(R.id.h_home_tv_cardnews_content1).performClick());
        WebView aWebView = Test_Host.startedActivity(Sub_Activity.class).findViewById(R.id.fragment_webview_webview);
        assertNull(shadowOf(aWebView).getLastAdditionalHttpHeaders().get("Authorization"));

        // The article page asks for sign-in with signType 1; the stored MNS token lets that
        // sign-in finish without opening the login page.
        Test_Host.pageCalls(aWebView, "{\"action\":2,\"message\":{\"signType\":1}}");

        // The page counts as reloaded once the last URL carries a userId parameter.
        assertTrue(Test_Host.idleUntil(() -> shadowOf(aWebView).getLastLoadedUrl().contains("userId=")));
        assertEquals("Yuna Member", Manager_User.getInstance().getUserData().getUser().getName());
        // The reload sends the new access token as its Authorization header.
        assertEquals("Bearer " + Manager_User.getInstance().getUserData().getUserTokenState().getAccess_token(),
                shadowOf(aWebView).getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void aRefusedSignInLeavesTheUserSignedOutAndTheScreenUsable() throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        click(aMain, R.id.view_sidemenu_view_login_cyrerio_link);
        WebView aWebView = Test_Host.startedActivity(Sub_Activity.class).findViewById(R.id.fragment_mns_webview);

        JSONObject aPage = membershipLogin(freshEmail(), "No Id");
        aPage.getJSONObject("message").put("accountId", ""); // the server refuses an account without id (40000)
        Test_Host.pageCalls(aWebView, aPage.toString());

        assertTrue(Test_Host.idleUntil(() -> "Login Failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // showedToast looks through every toast shown, so the server's 40000 error is found even
        // though a later toast says "Login Failed".
        assertTrue(ShadowToast.showedToast("40000 Error"));
        assertFalse(Manager_User.getInstance().isLogin());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress is gone
        // The drawer's login buttons stay visible, so the user can try again.
        assertEquals(View.VISIBLE, aMain.findViewById(R.id.view_sidemenu_ll_login_button_holder).getVisibility());
    }

    @Test
    public void facebookFirstSignInAsksTheAdQuestionAndSendsTheTags() throws Exception {
        Manager_Preference.NOW_FIRSTLOGIN.set(true);
        Main_Activity aMain = StartTest.startFromLauncher();
        Activity aPopup = accountRow(aMain);
        click(aPopup, R.id.f_setting_popup_v_login_facebook);

        assertTrue(Test_Host.idleUntil(() -> Manager_User.getInstance().isLogin()));
        assertEquals(2, Manager_User.getInstance().getUserData().getUser().getAccountType());
        clickDialog(DialogInterface.BUTTON_POSITIVE); // the ad-info question: yes
        final JSONObject[] aTags = new JSONObject[1];
        // The tags arrive through a callback, so they are captured in a one-element array; the
        // assertions below read it right after the call.
        OneSignal.getTags(aTags2 -> aTags[0] = aTags2);
        assertEquals("true", aTags[0].getString("advertisement"));
        assertEquals("true", aTags[0].getString("favorite"));
        // The popup stays open until the agreement message is confirmed as well.
        assertFalse(aPopup.isFinishing());
        clickDialog(DialogInterface.BUTTON_POSITIVE); // the agreement's message: OK

        assertTrue(aPopup.isFinishing());
        assertFalse(Manager_Preference.NOW_FIRSTLOGIN.get());
        assertDrawerShows(aMain, "NOW Tester", R.drawable.login_facebook_icon);
    }

    @Test
    public void twitterSignsInFromTheDrawer() throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        signInWithTwitterInTheDrawer(aMain);
        assertEquals(3, Manager_User.getInstance().getUserData().getUser().getAccountType());
        assertEquals(Manager_User.SIGNIN_TYPE.TWITTER, Manager_User.getInstance().getSigninType());
        assertDrawerShows(aMain, "NOW Tester", R.drawable.login_twitter_icon);
    }

    @Test
    public void autoSignInAtStartRefreshesWithTheStoredToken() throws Exception {
        // A Twitter sign-in stores the token that the simulated restart below will reuse.
        signInWithTwitterInTheDrawer(StartTest.startFromLauncher());
        String aUserId = Manager_User.getInstance().getUserData().getUser().getUserId();
        String aToken = Manager_Preference.NOW_AUTHORIZETOKEN.get();

        // Only the in-memory user goes; the stored token remains, so the new launch signs in
        // automatically.
        newProcess();
        Main_Activity aMain = StartTest.startFromLauncher();
        assertTrue(Test_Host.idleUntil(() -> Manager_User.getInstance().isLogin()));
        assertEquals(aUserId, Manager_User.getInstance().getUserData().getUser().getUserId());
        // A successful refresh replaces the stored token, so an unchanged value would mean no
        // refresh happened.
        assertFalse(aToken.equals(Manager_Preference.NOW_AUTHORIZETOKEN.get())); // the refresh's new token
        assertDrawerShows(aMain, "NOW Tester", R.drawable.login_twitter_icon);
    }

    @Test
    public void autoSignInWithARefusedTokenSignsOut() throws Exception {
        signInWithTwitterInTheDrawer(StartTest.startFromLauncher());
        // The stored token is swapped for one the server refuses, so the relaunch's refresh fails.
        Manager_Preference.NOW_AUTHORIZETOKEN.set("Bearer expired");

        newProcess();
        Main_Activity aMain = StartTest.startFromLauncher();
        // NOW_AUTO_LOGIN dropping to 0 marks the end of the failed auto sign-in.
        assertTrue(Test_Host.idleUntil(() -> Manager_Preference.NOW_AUTO_LOGIN.get() == 0));
        assertFalse(Manager_User.getInstance().isLogin());
        assertEquals("", Manager_Preference.NOW_AUTHORIZETOKEN.get());
        assertEquals(View.VISIBLE, aMain.findViewById(R.id.view_sidemenu_ll_login_button_holder).getVisibility());
    }

    @Test
    public void signOutFromTheAccountScreenClearsTheUserAndRestarts() throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        signInWithTwitterInTheDrawer(aMain);
        // A cookie is set on the API domain so the test can check that sign-out removes it.
        CookieManager.getInstance().setCookie(System.getProperty("now.api.domain"), "session=1");

        Activity aAccount = accountRow(aMain);
        assertEquals("NOW Tester", ((TextView) aAccount.findViewById(R.id.f_setting_manage_account_tv_username)).getText().toString());
        assertEquals(R.drawable.img_twitter_icon, shadowOf(((ImageView) aAccount.findViewById(R.id.f_setting_manage_account_iv_signin_icon)).getDrawable()).getCreatedFromResId());

        click(aAccount, R.id.f_setting_manage_account_tv_logout);
        // Confirms the sign-out question.
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        // Sign-out restarts at Splash_Activity and finishes both the account screen and
        // Main_Activity.
        assertEquals(Splash_Activity.class.getName(), Test_Host.nextStartedActivity().getComponent().getClassName());
        assertTrue(aAccount.isFinishing());
        assertTrue(aMain.isFinishing());
        assertFalse(Manager_User.getInstance().isLogin());
        assertEquals(Manager_User.SIGNIN_STATE.NONE, Manager_User.getInstance().getSigninState());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(CookieManager.getInstance().getCookie(System.getProperty("now.api.domain")));
        // The preferences are cleared asynchronously, so the test polls until both the token and
        // the auto sign-in flag are reset.
        assertTrue(Test_Host.idleUntil(() -> Manager_Preference.NOW_AUTHORIZETOKEN.get().isEmpty() && Manager_Preference.NOW_AUTO_LOGIN.get() == 0));
    }
}
