/*
 * Robolectric tests checking that the app goes back to Splash_Activity in two cases. The first
 * test builds the settings Sub_Activity from the intent the drawer click recorded, then re-creates
 * it and checks that the splash screen starts and that both screens finish. The second test swaps
 * the private system handler of Android_App for a lambda through reflection and marks the last
 * crash as one minute old. It then sends a crash to the default handler and checks that the crash
 * reached the lambda and that no alarm was set.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.cyrerio.smtownnow.androidapp.activity.Splash_Activity;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Restarts at Splash_Activity: an activity re-created from saved state (Base_Activity), a crash (Android_App). */
@RunWith(RobolectricTestRunner.class)
public class SignInRestartTest {

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    @Test
    public void anActivityRecreatedWithSavedStateRestartsTheAppAtSplash() throws Exception {
        Main_Activity aMain = StartTest.startFromLauncher();
        // performClick returns true only when a click listener ran, so this also fails if the
        // settings link has no handler.
        assertTrue(aMain.findViewById(R.id.view_sidemenu_iv_setting_link).performClick());
        Intent aSetting = Test_Host.nextStartedActivity();
        // Robolectric only records the intent, so the test builds the screen itself; setup takes
        // it through create, start and resume.
        ActivityController<Sub_Activity> aSub = Robolectric.buildActivity(Sub_Activity.class, aSetting).setup();

        // recreate saves the instance state and creates the activity again with that bundle, which
        // is the path that must trigger the restart.
        aSub.recreate();

        assertEquals(Splash_Activity.class.getName(), Test_Host.nextStartedActivity().getComponent().getClassName());
        assertTrue(aSub.get().isFinishing());
        assertTrue(aMain.isFinishing());
    }

    /** Its other branch schedules Splash_Activity and calls System.exit(2), which would end the test's JVM: not run here. */
    @Test
    public void aSecondCrashWithinFiveMinutesIsHandedToTheSystemWithoutARestart() throws Exception {
        Android_App aApp = (Android_App) RuntimeEnvironment.getApplication();
        // The handler is read back as the thread default, so the test exercises whatever
        // Android_App installed when the application was created.
        Thread.UncaughtExceptionHandler aHandler = Thread.getDefaultUncaughtExceptionHandler();
        final Throwable[] aHandedOn = new Throwable[1];
        Field aSystem = Android_App.class.getDeclaredField("mSystemUncaughtException");
        aSystem.setAccessible(true);
        // The throwable goes into a one-element array because a lambda can only capture
        // effectively final locals.
        aSystem.set(aApp, (Thread.UncaughtExceptionHandler) (aThread, aThrowable) -> aHandedOn[0] = aThrowable);
        // 60 * 1000 ms puts the last crash one minute ago, inside the five-minute window, so this
        // crash takes the hand-on branch.
        aApp.mCaughtTime = System.currentTimeMillis() - 60 * 1000;

        RuntimeException aCrash = new RuntimeException("crash");
        aHandler.uncaughtException(Thread.currentThread(), aCrash);

        assertSame(aCrash, aHandedOn[0]);
        // An empty AlarmManager shows that no restart of Splash_Activity was scheduled.
        assertNull(shadowOf((AlarmManager) aApp.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
