/*
 * Checks that the app runs on SDK 35 under its own package, and that appcompat's attribute, theme,
 * colour and string resolve from the generated resources.
 */
package com.cyrerio.smtownnow.androidapp;

import android.app.Application;
import android.content.res.TypedArray;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The build: Robolectric on SDK 35 reads the resources that aapt made, through the app's and the libraries' R. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void libraryResourcesResolveThroughTheirOwnR() {
        Application aApp = RuntimeEnvironment.getApplication();
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("com.cyrerio.smtownnow.androidapp", aApp.getPackageName());
        // The app's R carries the library attribute under the same id as appcompat's own R.
        assertEquals(R.attr.colorPrimary, androidx.appcompat.R.attr.colorPrimary);
        aApp.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        TypedArray a = aApp.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary});
        // A non-zero colour shows the theme supplies colorPrimary; 0 is the default passed in for
        // a missing attribute.
        assertNotEquals(0, a.getColor(0, 0));
        // Returns the TypedArray for reuse, so it must not be read after this.
        a.recycle();
        assertEquals("Navigate up", aApp.getString(androidx.appcompat.R.string.abc_action_bar_up_description));
    }
}
