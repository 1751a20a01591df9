/*
 * Tests the JavaScript bridge between an article page and the app, under Robolectric. Each test
 * opens the home feed's first article and feeds a JSON message with an action code to the web view
 * through pageCalls. It then checks the screen, toast, reload or share intent that the action
 * produces. BrowserReportTest reuses pageCalls and nextSubActivity, and Test_Host keeps a test
 * server running for all of them.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page-to-app bridge: an article's page calls now.handlerForApp(json) as the stand-in's /article pages do. */
@RunWith(RobolectricTestRunner.class)
public class BrowserBridgeTest {

    @Before
    public void startSignedOut() throws Exception {
        Test_Host.startServer();
        Test_Host.signedOut();
    }

    /** Manager_User and FirebaseAuth outlive the test: the next test of the JVM starts signed out. */
    @After
    public void signOutAgain() throws Exception {
        Test_Host.signedOut();
    }

    /** Plays the article page's part. */
    static void pageCalls(Sub_Activity aSub, String aJson) throws Exception {
        // Finds the article's web view through BrowserTest.webView, so a caller only needs the
        // Sub_Activity that openArticle returned.
        Test_Host.pageCalls(BrowserTest.webView(aSub), aJson);
    }

    /** The Sub_Activity the action starts, with the fragment it carries. */
    static Sub_Activity nextSubActivity(Class<? extends Fragment> aFragment) throws Exception {
        // Test_Host.startedActivity builds the Sub_Activity the action just started, and the
        // assertion then checks which fragment was parcelled into it. A caller can look up that
        // fragment's views knowing which layout is on screen.
        Sub_Activity aSub = Test_Host.startedActivity(Sub_Activity.class);
        // The extra is the fragment object itself, and the exact class is compared with equals, so
        // a subclass of the expected fragment would fail here.
        assertEquals(aFragment, aSub.getIntent().getParcelableExtra(Base_Activity.FRAGMENT_INTENT_TAG).getClass());
        return aSub;
    }

    @Test
    public void action0ToastsAndAction1OpensTheSignInPopup() throws Exception {
        Sub_Activity aSub = BrowserTest.openArticle();
        // Action 0 with an empty message only shows a toast, so the test reads the text of the
        // latest toast.
        pageCalls(aSub, "{\"action\":0,\"message\":{}}");
        assertEquals("Network Error!!", ShadowToast.getTextOfLatestToast());

        pageCalls(aSub, "{\"action\":1,\"message\":{}}");
        // Action 1 starts a new Sub_Activity with Setting_Popup_Fragment, and a visible Twitter
        // sign-in view shows that the sign-in layout is up.
        Sub_Activity aPopup = nextSubActivity(Setting_Popup_Fragment.class);
        assertTrue(aPopup.findViewById(R.id.f_setting_popup_v_login_twitter).isShown());
    }

    @Test
    public void action2SignsInAndReloadsWithTheUserAndAction3ShowsTheDetailsArtists() throws Exception {
        Sub_Activity aSub = BrowserTest.openArticle();
        final WebView aWeb = BrowserTest.webView(aSub);
        // signType 3 is checked again below as the signed-in user's account type, so the page's
        // value reaches Manager_User unchanged.
        pageCalls(aSub, "{\"action\":2,\"message\":{\"signType\":3}}");
        // the first sign-in of the device asks for the advertising consent, then shows its date
        assertTrue(Test_Host.idleUntil(() -> {
            AlertDialog aDialog = ShadowAlertDialog.getLatestAlertDialog();
            if (aDialog != null && aDialog.isShowing())
                BrowserTest.click(aDialog.getButton(AlertDialog.BUTTON_POSITIVE));
            return Uri.parse(shadowOf(aWeb).getLastLoadedUrl()).getQueryParameter("userId") != null;
        }));
        Uri aUrl = Uri.parse(shadowOf(aWeb).getLastLoadedUrl());
        assertEquals("/article/1", aUrl.getPath());
        assertEquals("1", aUrl.getQueryParameter("system"));
        // The reload keeps the same path and system value as before and adds the userId of the
        // Manager_User singleton.
        assertEquals(Manager_User.getInstance().getUserData().getUser().getUserId(), aUrl.getQueryParameter("userId"));
        assertEquals(3, Manager_User.getInstance().getUserData().getUser().getAccountType());
        // The token is checked twice: it must go out as the reload's Authorization header, and it
        // must also be saved in the preference with a Bearer prefix.
        assertEquals(Manager_Preference.NOW_AUTHORIZETOKEN.get(), shadowOf(aWeb).getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(Manager_Preference.NOW_AUTHORIZETOKEN.get().startsWith("Bearer "));

        pageCalls(aSub, "{\"action\":3,\"message\":{\"detailInfoId\":1}}");
        // Action 3 with detailInfoId 1 opens DetailAddFavoriteArtistFragment, and its list fills
        // in later, so the test waits for two bound rows.
        Sub_Activity aFavorites = nextSubActivity(DetailAddFavoriteArtistFragment.class);
        final RecyclerView aList = aFavorites.findViewById(R.id.f_detail_add_favorite_artist_rv_recycler_view);
        // The wait's result is asserted, so a list that never fills fails here rather than with a
        // null child below.
        assertTrue(Test_Host.idleUntil(() -> aList.getChildCount() == 2));
        // article 1's artists
        assertEquals("Aria", ((TextView) aList.getChildAt(0).findViewById(R.id.holder_detail_add_favorite_artist_tv_name)).getText().toString());
        assertEquals("Coda", ((TextView) aList.getChildAt(1).findViewById(R.id.holder_detail_add_favorite_artist_tv_name)).getText().toString());
    }

    @Test
    public void action6SearchesTheTag() throws Exception {
        Sub_Activity aSub = BrowserTest.openArticle();
        // Action 6 carries the tag into Search_Fragment. The fragment is found in the
        // Sub_Activity's root container and its aSearch field is read directly.
        pageCalls(aSub, "{\"action\":6,\"message\":{\"searchTag\":\"Aria\"}}");
        Sub_Activity aSearch = nextSubActivity(Search_Fragment.class);
        Search_Fragment aFragment = (Search_Fragment) aSearch.getSupportFragmentManager().findFragmentById(R.id.a_sub_fl_root);
        assertEquals("Aria", aFragment.aSearch);
    }

    @Test
    public void action7SharesToTheFacebookAppOrThroughTheChooserWithoutTheTwitterApp() throws Exception {
        Sub_Activity aSub = BrowserTest.openArticle();
        // The loaded URL, query included, is sent as shareUrl, so the extras can be compared with
        // it exactly.
        String aUrl = shadowOf(BrowserTest.webView(aSub)).getLastLoadedUrl();
        PackageInfo aFacebook = new PackageInfo();
        aFacebook.packageName = "com.facebook.katana";
        // Registering a package with this name makes the package manager report that app as
        // installed, so snsType 0 can target it directly.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(aFacebook);

        pageCalls(aSub, "{\"action\":7,\"message\":{\"snsType\":0,\"shareUrl\":\"" + aUrl + "\"}}");
        // getNextStartedActivity takes each intent off the shadow's queue, so the second share
        // below reads its own intent and not this one.
        Intent aShare = shadowOf(aSub).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, aShare.getAction());
        assertEquals("com.facebook.katana", aShare.getPackage());
        assertEquals(aUrl, aShare.getStringExtra(Intent.EXTRA_TEXT));

        // With no Twitter app registered, snsType 1 falls back to a system chooser that wraps an
        // ACTION_SEND with no package set.
        pageCalls(aSub, "{\"action\":7,\"message\":{\"snsType\":1,\"shareUrl\":\"" + aUrl + "\"}}");
        Intent aChooser = shadowOf(aSub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, aChooser.getAction());
        Intent aSend = aChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, aSend.getAction());
        assertNull(aSend.getPackage());
        assertEquals(aUrl, aSend.getStringExtra(Intent.EXTRA_TEXT));
    }
}
