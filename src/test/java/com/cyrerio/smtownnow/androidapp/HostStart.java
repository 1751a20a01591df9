/*
 * Runs the app's start path in a single test and reports what the first screen shows. Activities
 * are followed by hand: each intent is built with Robolectric, then Test_Host.nextStartedActivity
 * picks up the next activity that one asked for, until Main_Activity is reached. Once the home
 * feed has rows, the decor view is drawn into a bitmap, and print walks the title bar, the tab row
 * and each home row in turn.
 */
package com.cyrerio.smtownnow.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerio.smtownnow.androidapp.activity.Main_Activity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part and no more. It starts the NOW API stand-in, lets Robolectric create the
 * manifest's application, launches the launcher activity and each activity it starts, runs the main looper until
 * Main_Activity shows the home feed, prints what the screen shows and writes target/start.png.
 * Run: mvn -B test -Dtest=HostStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStart {

    @Test
    public void start() throws Exception {
        Test_Host.startServer();
        System.out.println("NOW API stand-in: " + System.getProperty("now.api.domain"));

        // Robolectric's package manager answers from the app's manifest, so this is the launcher
        // entry.
        Intent aIntent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity aActivity = null;
        // Ends when Main_Activity is up, or when no further activity is started within idleUntil's
        // 10 s; aActivity keeps the last one launched.
        while (aIntent != null) {
            aActivity = launch(aIntent);
            System.out.println("started " + aActivity.getClass().getSimpleName());
            aIntent = aActivity instanceof Main_Activity ? null : Test_Host.nextStartedActivity();
        }
        final RecyclerView aHome = aActivity.findViewById(R.id.f_home_rv_recycler);
        if (!Test_Host.idleUntil(() -> aHome.getChildCount() > 0))
            throw new AssertionError("the home feed did not load");

        View aWindow = aActivity.getWindow().getDecorView();
        File aPng = new File("target/start.png");
        // The qualifiers give a 360 x 740 dp screen at xxhdpi, three pixels per dp, so the window
        // is about 1080 px wide; native graphics mode makes the draw paint real pixels.
        Bitmap aBitmap = Bitmap.createBitmap(aWindow.getWidth(), aWindow.getHeight(), Bitmap.Config.ARGB_8888);
        aWindow.draw(new Canvas(aBitmap));
        try (FileOutputStream aOut = new FileOutputStream(aPng)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            aBitmap.compress(Bitmap.CompressFormat.PNG, 100, aOut);
        }

        System.out.println("== title bar");
        print(aActivity.findViewById(R.id.a_main_titlebar), "  ");
        TabLayout aTabs = aActivity.findViewById(R.id.a_main_tl_tabs);
        System.out.println("== tabs (images)");
        for (int i = 0; i < aTabs.getTabCount(); i++) {
            TabLayout.Tab aTab = aTabs.getTabAt(i);
            // A tab without a custom view is printed as an edge page.
            System.out.println("  tab " + i + (aTab.getCustomView() == null ? " (edge page)" : " image") + (aTab.isSelected() ? ", selected" : ""));
        }
        System.out.println("== home feed");
        for (int i = 0; i < aHome.getAdapter().getItemCount(); i++) {
            // A RecyclerView lays out only the rows near the screen, so each row is scrolled to
            // and the looper run before its holder is looked up; a row still missing prints as
            // "-".
            aHome.scrollToPosition(i);
            Test_Host.idleUntil(() -> true);
            RecyclerView.ViewHolder aRow = aHome.findViewHolderForAdapterPosition(i);
            System.out.println("  row " + i + ": " + (aRow == null ? "-" : aRow.getClass().getSimpleName()));
            if (aRow != null) print(aRow.itemView, "    ");
        }
        System.out.println("window " + aWindow.getWidth() + "x" + aWindow.getHeight() + " written to " + aPng.getAbsolutePath());
    }

    /**
     * The intent must name its class; asSubclass throws ClassCastException for a class that isn't
     * an Activity, and setup() takes the activity to resumed and visible.
     */
    static Activity launch(Intent aIntent) throws ClassNotFoundException {
        Class<? extends Activity> aClass = Class.forName(aIntent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(aClass, aIntent).setup().get();
    }

    // the texts and images a user sees, in the view tree's order
    static void print(View aView, String aIndent) {
        // Returning before the recursion skips a hidden view's whole subtree.
        if (aView.getVisibility() != View.VISIBLE) return;
        // An image also needs an id, because its line names the view by its resource entry name.
        if (aView instanceof TextView && ((TextView) aView).getText().length() > 0)
            System.out.println(aIndent + ((TextView) aView).getText());
        else if (aView instanceof ImageView && ((ImageView) aView).getDrawable() != null && aView.getId() != View.NO_ID)
            System.out.println(aIndent + "[image " + aView.getResources().getResourceEntryName(aView.getId()) + "]");
        // Children keep the parent's indent, so the listing comes out flat.
        if (aView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) aView).getChildCount(); i++)
                print(((ViewGroup) aView).getChildAt(i), aIndent);
        }
    }
}
