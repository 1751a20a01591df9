package com.cyrerio.smtownnow.androidapp.activity;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Android_App;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: Android_App, then Splash_Activity, then Main_Activity with its tabs and pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the main looper until the activity under test starts another one (API answers from its own thread). */
    static Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent aIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (aIntent != null) return aIntent;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashGoesOnToMainWithItsExtrasEvenWithoutTheServer() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Android_App);
        Intent aStart = new Intent(RuntimeEnvironment.getApplication(), Splash_Activity.class).putExtra("isAppInFocus", true);
        Splash_Activity aSplash = Robolectric.buildActivity(Splash_Activity.class, aStart).setup().get();

        Intent aMain = nextStartedActivity();
        assertNotNull(aMain);
        assertEquals(Main_Activity.class.getName(), aMain.getComponent().getClassName());
        assertTrue(aMain.getBooleanExtra("isAppInFocus", false));
        assertTrue(aSplash.isFinishing());

        Main_Activity aActivity = Robolectric.buildActivity(Main_Activity.class, aMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager aPager = aActivity.findViewById(R.id.a_main_vp_pager);
        assertEquals(7, aPager.getAdapter().getCount());
        assertEquals(1, aPager.getCurrentItem());
        assertEquals(7, ((TabLayout) aActivity.findViewById(R.id.a_main_tl_tabs)).getTabCount());
    }
}
