package com.cyrerio.smtownnow.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;
import com.cyrerio.smtownnow.server.NowApiServer;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The host's part for the tests and the start: the NOW API stand-in, and the main looper while answers come in. */
public class Test_Host {

    /**
     * The running server, or null after stopServer().
     */
    static NowApiServer sServer;
    /**
     * Kept after stopServer(), so a restart asks for the same port the domain property already
     * names.
     */
    static int sPort;

    /**
     * Starts the stand-in on a free port of loopback and points Strs at it; Strs reads it once, so a restart takes the same port.
     * Called before each test: it also turns ButterKnife's clicks back on, which a tap turns off until the main looper
     * runs again, and each test starts with a new looper.
     */
    public static void startServer() throws Exception {
        // Reset before the early return, so every call does it, whether or not the server is
        // running. The field is static, hence null as the target.
        Field aEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        aEnabled.setAccessible(true);
        aEnabled.setBoolean(null, true);
        // Already running: only the click reset was needed.
        if (sServer != null) return;
        sServer = NowApiServer.start(sPort);
        sPort = sServer.getPort();
        String aDomain = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + sPort;
        System.setProperty("now.api.domain", aDomain);
        // Both API domains go to the same server.
        System.setProperty("now.mns.api.domain", aDomain);
    }

    /** The stand-in stops answering until the next startServer(). */
    public static void stopServer() {
        // Nulled so the next startServer() starts it again.
        sServer.stop();
        sServer = null;
    }

    /** Runs the main looper until the condition holds (the API answers on its own threads), for at most 10 s. */
    public static boolean idleUntil(Callable<Boolean> aCondition) throws Exception {
        // 200 rounds of 50 ms sleeps give the 10 s.
        for (int i = 0; i < 200; i++) {
            // Runs only tasks already posted; answers posted later by other threads are taken on
            // later rounds.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so idleUntil(() -> true) runs the looper exactly once.
            if (aCondition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity that the running one starts, which must be aClass, built as the system would. */
    public static <T extends Activity> T startedActivity(Class<T> aClass) throws Exception {
        Intent aIntent = nextStartedActivity();
        // Fails when the next started activity is of another class.
        assertEquals(aClass.getName(), aIntent.getComponent().getClassName());
        return Robolectric.buildActivity(aClass, aIntent).setup().get();
    }

    /** Plays a page's part: the interface object the app registered under "now" gets the page's JSON. */
    public static void pageCalls(WebView aWebView, String aJson) throws Exception {
        // "now" must match the name the app gave its JavaScript interface.
        Object aNow = shadowOf(aWebView).getJavascriptInterface("now");
        // By reflection, since the interface object's class belongs to the app.
        aNow.getClass().getMethod("handlerForApp", String.class).invoke(aNow, aJson);
        // Runs what the app posted to the main thread in reply to the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** JVM statics outlive a test: nobody signed in (user, state, tokens, Firebase user), as in a new install. */
    public static void signedOut() {
        Manager_User.getInstance().setUser(null);
        Manager_User.getInstance().setSigninType(Manager_User.SIGNIN_TYPE.NONE);
        Manager_User.getInstance().setSigninState(Manager_User.SIGNIN_STATE.NONE);
        FirebaseAuth.getInstance().signOut();
        Manager_Preference.NOW_MNS_ACCESS_TOKEN.set("");
    }

    /** The stand-in started, nobody signed in, and the first sign-in's question already answered (it asks only once). */
    public static void startSignedOut() throws Exception {
        startServer();
        signedOut();
        // false marks the first sign-in's question as already answered.
        Manager_Preference.NOW_FIRSTLOGIN.set(false);
    }

    /** The next activity that the running one starts, or null. */
    public static Intent nextStartedActivity() throws Exception {
        // An array, because the lambda can only change what a final variable holds.
        final Intent[] aIntent = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // one.
        idleUntil(() -> (aIntent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return aIntent[0];
    }
}
