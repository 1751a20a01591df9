/*
 * Robolectric tests of push notifications, in which the test plays the part of OneSignal. To show
 * a notification, the test finds the app's extender service by its action through the package
 * manager. It starts that service with title, body and additional data, then reads what
 * NotificationManager shows. To open a notification, open fills in an open result and passes it to
 * the registered handler. landsOnTheNewsTabAndThePage then checks the selected tab, the page the
 * WebView loaded and the text its share sends.
 */
package com.cyrerio.smtownnow.androidapp.onesignal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Splash_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: an arriving notification is shown, an opened one lands on its page. The test plays the push service's part:
 * it starts the app's extender service and hands open results to the handler the app's init registered.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Both URLs are built in startServer from the now.api.domain property, which is read there.
     */
    String mLanding;
    String mShare;

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
        mLanding = System.getProperty("now.api.domain") + "/article/2";
        mShare = System.getProperty("now.api.domain") + "/article/2?from=share";
    }

    @Test
    public void anArrivingNotificationIsShownOnTheDefaultChannel() throws Exception {
        StartTest.startFromLauncher();

        // the service finds the app's extender by its action, as OneSignal does
        List<ResolveInfo> aServices = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent("com.onesignal.NotificationExtender").setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Exactly one service in the app's own package answers the extender action.
        assertEquals(1, aServices.size());
        // The class named by the resolved service is loaded and narrowed to Service so that
        // Robolectric can build it.
        Class<? extends Service> aClass = Class.forName(aServices.get(0).serviceInfo.name).asSubclass(Service.class);
        Intent aPush = new Intent().putExtra("title", "NOW").putExtra("body", "Blue Nine tops the weekly chart")
                .putExtra("additionalData", landing(1).toString());
        // create followed by startCommand with flags 0 and start id 1 runs the service the way the
        // system would start it once.
        Robolectric.buildService(aClass, aPush).create().startCommand(0, 1);

        NotificationManager aManager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> aShown = shadowOf(aManager).getAllNotifications();
        assertEquals(1, aShown.size());
        assertEquals("Blue Nine tops the weekly chart", aShown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Android 8+: the priority is the channel's importance
        assertEquals("default", aShown.get(0).getChannelId());
        // The channel is looked up by the id the notification carries, and its importance must be
        // high.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, aManager.getNotificationChannel("default").getImportance());
    }

    @Test
    public void openedInTheBackgroundItLandsThroughTheSplash() throws Exception {
        StartTest.startFromLauncher();
        // With the app out of focus, the open goes through the splash screen first.
        open(false, landing(1));

        // Splash_Activity is expected first and Main_Activity after it, in launch order.
        Test_Host.startedActivity(Splash_Activity.class);
        landsOnTheNewsTabAndThePage(Test_Host.startedActivity(Main_Activity.class));
    }

    @Test
    public void openedInTheForegroundItLandsInMain() throws Exception {
        StartTest.startFromLauncher();
        // With the app in focus, no splash is expected; the open goes straight to Main_Activity.
        open(true, landing(1));

        landsOnTheNewsTabAndThePage(Test_Host.startedActivity(Main_Activity.class));
    }

    @Test
    public void withoutALandingViewItOpensTheHome() throws Exception {
        StartTest.startFromLauncher();
        // Only a share URL is given, with no landingView or landingInfo.
        open(false, new JSONObject().put("shareInfo", mShare));

        Test_Host.startedActivity(Splash_Activity.class);
        Main_Activity aActivity = Test_Host.startedActivity(Main_Activity.class);
        // Pager item 1 is the home page this test expects when there is no landing view.
        assertEquals(1, ((ViewPager) aActivity.findViewById(R.id.a_main_vp_pager)).getCurrentItem());
        // No further activity was started, so no landing page opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    JSONObject landing(int aLandingView) throws Exception {
        // For example, landing(1) gives
        // {"landingView":1,"landingInfo":"<domain>/article/2","shareInfo":"<domain>/article/2?from=share"}.
        return new JSONObject().put("landingView", aLandingView).put("landingInfo", mLanding).put("shareInfo", mShare);
    }

    /** As the push service does when the user taps the notification. */
    static void open(boolean aAppInFocus, JSONObject aAdditionalData) {
        // Only the focus flag and the additional data are filled in; every other field of the
        // result keeps its default.
        OSNotificationOpenResult aResult = new OSNotificationOpenResult();
        aResult.notification = new OSNotification();
        aResult.notification.isAppInFocus = aAppInFocus;
        aResult.notification.payload = new OSNotificationPayload();
        aResult.notification.payload.additionalData = aAdditionalData;
        OneSignal.getNotificationOpenedHandler().notificationOpened(aResult);
    }

    /** The News tab, and Sub_Activity with the landing page, whose share is the share URL. */
    void landsOnTheNewsTabAndThePage(Main_Activity aActivity) throws Exception {
        // Tab position 2 is the News tab.
        assertEquals(2, ((TabLayout) aActivity.findViewById(R.id.a_main_tl_tabs)).getSelectedTabPosition());

        Sub_Activity aPage = Test_Host.startedActivity(Sub_Activity.class);
        WebView aWebView = aPage.findViewById(R.id.fragment_webview_webview);
        // The landing URL is loaded with "?system=1" added.
        assertTrue(shadowOf(aWebView).getLastLoadedUrl().startsWith(mLanding + "?system=1"));

        // Sharing goes through the footer's "more" dialog; the chooser it starts wraps the share
        // intent in EXTRA_INTENT.
        aPage.findViewById(R.id.view_webview_footer_view_view_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.d_more_tv_share).performClick();
        Intent aChooser = Test_Host.nextStartedActivity();
        Intent aShare = aChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share URL, which differs from the loaded landing URL by its
        // from=share parameter.
        assertEquals(mShare, aShare.getStringExtra(Intent.EXTRA_TEXT));
    }
}
