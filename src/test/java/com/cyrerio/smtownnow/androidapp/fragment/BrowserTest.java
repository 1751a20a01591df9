/*
 * Robolectric tests of the article web view inside Sub_Activity, reached by starting from the
 * launcher and tapping the first home card, with Test_Host's server behind the feed and the user
 * signed out. Each test reads the WebView through its shadow: the URL it loaded, its history, its
 * clients' callbacks, and its counts of goBack, goForward and reload. The helpers click and
 * idleFor run the main looper so that posted work finishes before an assertion, and drag feeds
 * touch events straight to the WebView to move the header. Footer navigation, the back key, the
 * header's slide, the progress bar, SSL prompts, full-screen video and the More dialog are each
 * covered.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.dialog.More_Dialog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser: an article opened from the home feed in WebViewFragment inside Sub_Activity. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Before
    public void startSignedOut() throws Exception {
        // Every test runs against a freshly started server and a signed-out user, which is why the
        // first test expects no userId and no Authorization header.
        Test_Host.startServer();
        Test_Host.signedOut();
    }

    /**
     * Taps a view and lets the main looper run. ButterKnife's @OnClick listeners take one click until a runnable posted
     * to the main looper runs: a test that ends before it runs leaves every later @OnClick of the JVM dead, so a test
     * starts with them enabled.
     */
    static void click(View aView) {
        aView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the start, taps the first card news of the home feed and builds the Sub_Activity it starts. */
    static Sub_Activity openArticle() throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        StartTest.homeFeed(aMain).findViewById(R.id.h_home_tv_cardnews_content1).performClick();
        return Test_Host.startedActivity(Sub_Activity.class);
    }

    static WebView webView(Sub_Activity aSub) {
        return aSub.findViewById(R.id.fragment_webview_webview);
    }

    private static void idleFor(int aMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(aMillis));
    }

    @Test
    public void anArticleLoadsWithTheSystemAndLanguageAndNoUserSignedOut() throws Exception {
        WebView aWeb = webView(openArticle());
        // The loaded URL is parsed so that its path and its query can be checked apart: system is
        // 1, lc follows the default locale's language, and a signed-out user adds no userId.
        Uri aUrl = Uri.parse(shadowOf(aWeb).getLastLoadedUrl());
        assertEquals("/article/1", aUrl.getPath());
        assertEquals("1", aUrl.getQueryParameter("system"));
        assertEquals(java.util.Locale.getDefault().getLanguage(), aUrl.getQueryParameter("lc"));
        assertNull(aUrl.getQueryParameter("userId"));
        assertFalse(shadowOf(aWeb).getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }

    @Test
    public void theFooterAndBackFollowThePageHistoryAndTheCloseButtonEndsTheModal() throws Exception {
        Sub_Activity aSub = openArticle();
        WebView aWeb = webView(aSub);
        ImageView aLeftIcon = aSub.findViewById(R.id.view_webview_footer_view_iv_left);
        ImageView aRightIcon = aSub.findViewById(R.id.view_webview_footer_view_iv_right);
        // the article loads, the reader follows a link on it, the second page finishes loading
        String aFirst = shadowOf(aWeb).getLastLoadedUrl();
        // The shadow history gets the article and then a second page, which leaves the second page
        // current. The icons are checked only after onPageFinished, the callback through which the
        // fragment sets them from this history.
        shadowOf(aWeb).pushEntryToHistory(aFirst);
        shadowOf(aWeb).pushEntryToHistory(aFirst.replace("/article/1", "/article/2"));
        shadowOf(aWeb).getWebViewClient().onPageFinished(aWeb, aWeb.getUrl());
        // On the second page going back is possible and going forward is not, so the left icon
        // shows the active drawable and the right icon the off drawable.
        assertEquals(R.drawable.btn_left, shadowOf(aLeftIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_off_right, shadowOf(aRightIcon.getDrawable()).getCreatedFromResId());

        click(aSub.findViewById(R.id.view_webview_footer_view_view_left));
        assertEquals(1, shadowOf(aWeb).getGoBackInvocations());
        assertEquals(aFirst, aWeb.getUrl());
        // Back on the first page the two states swap: left is off and right is active.
        assertEquals(R.drawable.btn_off_left, shadowOf(aLeftIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_right, shadowOf(aRightIcon.getDrawable()).getCreatedFromResId());

        click(aSub.findViewById(R.id.view_webview_footer_view_view_right));
        assertEquals(1, shadowOf(aWeb).getGoForwardInvocations());
        assertTrue(aWeb.getUrl().contains("/article/2"));

        click(aSub.findViewById(R.id.view_webview_footer_view_view_refresh));
        assertEquals(1, shadowOf(aWeb).getReloadInvocations());

        // Back: first a page back, then the modal closes
        aSub.onBackPressed();
        assertEquals(2, shadowOf(aWeb).getGoBackInvocations());
        assertFalse(aSub.isFinishing());
        aSub.onBackPressed();
        assertEquals(2, shadowOf(aWeb).getGoBackInvocations());
        assertTrue(aSub.isFinishing());

        // A second article is opened because the first Sub_Activity is already finishing; the
        // title bar's right button closes this one directly, without going through the history.
        Sub_Activity aSecond = openArticle();
        click(aSecond.findViewById(R.id.v_titlebar_v_right1));
        assertTrue(aSecond.isFinishing());
    }

    @Test
    public void theHeaderHidesWhileThePageScrollsOnAndTheProgressBarFollowsTheLoading() throws Exception {
        Sub_Activity aSub = openArticle();
        WebView aWeb = webView(aSub);
        View aHeader = aSub.findViewById(R.id.fragment_webview_header);
        // Once the layout has settled, the web view sits below the header, moved down by
        // Tool_App.getPx(210).
        idleFor(500);
        assertEquals(Tool_App.getPx(210), aWeb.getTranslationY(), 0.5);

        // A finger moving from 400 to 200 pushes the page on: the header slides up off screen (a
        // negative translation) and the web view moves up to 0. The drag back from 200 to 400
        // reverses both.
        drag(aWeb, 400, 200);
        idleFor(500);
        assertTrue(aHeader.getTranslationY() < 0);
        assertEquals(0, aWeb.getTranslationY(), 0.5);

        drag(aWeb, 200, 400);
        idleFor(500);
        assertEquals(0, aHeader.getTranslationY(), 0.5);
        assertEquals(Tool_App.getPx(210), aWeb.getTranslationY(), 0.5);

        ProgressBar aProgress = aSub.findViewById(R.id.fragment_webview_progress_bar);
        // Both clients drive the progress bar: the WebViewClient shows it at page start and hides
        // it at page finish, and the WebChromeClient sets its value.
        shadowOf(aWeb).getWebViewClient().onPageStarted(aWeb, aWeb.getUrl(), null);
        assertEquals(View.VISIBLE, aProgress.getVisibility());
        shadowOf(aWeb).getWebChromeClient().onProgressChanged(aWeb, 40);
        assertEquals(40, aProgress.getProgress());
        shadowOf(aWeb).getWebViewClient().onPageFinished(aWeb, aWeb.getUrl());
        assertEquals(View.GONE, aProgress.getVisibility());
    }

    /**
     * A finger drags over the page. The events go to the web view's onTouchEvent as the view tree hands them on: the
     * shadow WebView does not take the ACTION_DOWN as a real one does, so View.dispatchTouchEvent would stop the nested scroll.
     */
    private static void drag(WebView aWeb, int aFromY, int aToY) {
        long aTime = SystemClock.uptimeMillis();
        // All events share one down time, the moves are 50 ms apart and pass through the midpoint
        // (300 for a drag from 400 to 200), so the events form one continuous gesture.
        aWeb.onTouchEvent(MotionEvent.obtain(aTime, aTime, MotionEvent.ACTION_DOWN, 100, aFromY, 0));
        aWeb.onTouchEvent(MotionEvent.obtain(aTime, aTime + 50, MotionEvent.ACTION_MOVE, 100, (aFromY + aToY) / 2, 0));
        aWeb.onTouchEvent(MotionEvent.obtain(aTime, aTime + 100, MotionEvent.ACTION_MOVE, 100, aToY, 0));
        aWeb.onTouchEvent(MotionEvent.obtain(aTime, aTime + 150, MotionEvent.ACTION_UP, 100, aToY, 0));
    }

    @Test
    public void anSslErrorAsksAndAFullScreenVideoCoversTheWindow() throws Exception {
        Sub_Activity aSub = openArticle();
        WebView aWeb = webView(aSub);
        // aAnswer[0] counts proceed calls and aAnswer[1] counts cancel calls on the handler handed
        // to the fragment.
        final int[] aAnswer = new int[2];
        SslErrorHandler aHandler = new SslErrorHandler() {
            @Override public void proceed() { aAnswer[0]++; }
            @Override public void cancel() { aAnswer[1]++; }
        };
        shadowOf(aWeb).getWebViewClient().onReceivedSslError(aWeb, aHandler,
                new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, aWeb.getUrl()));
        AlertDialog aDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(aSub.getString(R.string.notification_error_ssl_cert_invalid), shadowOf(aDialog).getMessage().toString());
        // The positive button also cancels: either answer leaves the load stopped, as the counts
        // after the second error show.
        click(aDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, aAnswer[1]);
        shadowOf(aWeb).getWebViewClient().onReceivedSslError(aWeb, aHandler,
                new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, aWeb.getUrl()));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, aAnswer[1]);
        assertEquals(0, aAnswer[0]);   // the page with the untrusted certificate is never loaded

        WebChromeClient aChrome = shadowOf(aWeb).getWebChromeClient();
        View aVideo = new View(aSub);
        final int[] aHidden = new int[1];
        // The video view is added to the window's decor view through a container, so its parent's
        // parent is the decor view; the activity turns to landscape and full screen while it
        // shows.
        aChrome.onShowCustomView(aVideo, () -> aHidden[0]++);
        assertSame(aSub.getWindow().getDecorView(), aVideo.getParent().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, aSub.getRequestedOrientation());
        assertTrue((aSub.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Hiding takes the container out of the decor view and puts the orientation and the
        // full-screen flag back.
        aChrome.onHideCustomView();
        assertNull(aVideo.getParent().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, aSub.getRequestedOrientation());
        assertEquals(0, aSub.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void theMoreDialogCopiesOpensInTheBrowserAndShares() throws Exception {
        // a browser on the device
        ComponentName aBrowser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity for ACTION_VIEW on http, so a view intent for the article URL has
        // an activity it can resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(aBrowser);
        IntentFilter aFilter = new IntentFilter(Intent.ACTION_VIEW);
        aFilter.addCategory(Intent.CATEGORY_DEFAULT);
        aFilter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(aBrowser, aFilter);

        Sub_Activity aSub = openArticle();
        // The URL the dialog hands on is the loaded one without its query, so system and lc are
        // not passed on.
        String aShareUrl = Uri.parse(shadowOf(webView(aSub)).getLastLoadedUrl()).buildUpon().clearQuery().build().toString();

        click(aSub.findViewById(R.id.view_webview_footer_view_view_more));
        Dialog aMore = ShadowDialog.getLatestDialog();
        assertTrue(aMore instanceof More_Dialog);
        click(aMore.findViewById(R.id.d_more_tv_copy_url));
        assertFalse(aMore.isShowing());
        ClipboardManager aClipboard = (ClipboardManager) aSub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(aShareUrl, aClipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(aSub.getString(R.string.now_74), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Each More action dismisses the dialog, so the footer button is tapped again before every
        // choice.
        click(aSub.findViewById(R.id.view_webview_footer_view_view_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.d_more_tv_open_internet));
        // Opening in the browser goes through a chooser, whose wrapped intent is an ACTION_VIEW of
        // the share URL.
        Intent aChooser = shadowOf(aSub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, aChooser.getAction());
        Intent aView = aChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, aView.getAction());
        assertEquals(aShareUrl, aView.getDataString());

        click(aSub.findViewById(R.id.view_webview_footer_view_view_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.d_more_tv_share));
        aChooser = shadowOf(aSub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, aChooser.getAction());
        // Sharing also goes through a chooser, which wraps a plain-text ACTION_SEND with the share
        // URL as its text.
        Intent aSend = aChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, aSend.getAction());
        assertEquals("text/plain", aSend.getType());
        assertEquals(aShareUrl, aSend.getStringExtra(Intent.EXTRA_TEXT));
    }
}
