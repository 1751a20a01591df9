/*
 * Drives MLActivity under Robolectric with Screen, an MLContent that records each lifecycle
 * callback and refresh code in mCalls, and with Tabs, an MLTabContent holding two Screen tabs.
 * start() builds the activity from MLActivity.createIntent_Activity, and loaded() runs the main
 * looper until each given screen has received refresh -100, which marks that its load has been
 * delivered. The tests check the order of callbacks, which root containers are shown, the
 * activity's and the tabs' content stacks, the title bar as the root's first child, re-creation
 * from a parcelled intent, and tab switching through dispatched touches. screen, loaded and start
 * are public static because Dialog__ProgenitorTest reuses them.
 */
package com.cyrelix.lib.android.ml;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.Test_AndroidApp;
import com.cyrerio.smtownnow.androidapp.Test_Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Screens on MLActivity: started from the intent, loaded, pushed and popped, refreshed, re-created, in tabs, with a title bar. */
@RunWith(RobolectricTestRunner.class)
public class MLActivityTest {

    /** A screen of an app: its a-fields go with the intent; it notes its lifecycle, its load with the thread it ran on. */
    public static class Screen extends MLContent {
        public String aName = "";
        public int aVisits;
        public boolean aTitled;
        public boolean aSignedInOnly;
        public String mNote = "";
        /**
         * A Vector is used because on1Load adds to the list off the main thread while the test
         * reads it on the main thread.
         */
        public final List<String> mCalls = new Vector<String>();

        @Override
        public void on0Create() {
            super.on0Create();
            // The title bar is set in on0Create, and only for screens with aTitled set.
            if (aTitled) setTitleBar(new MLTitleBar(this) {});
            mCalls.add("create");
        }

        @Override
        public void on1Load() {
            // The first test expects plain "load", meaning the load did not run on the main
            // thread.
            mCalls.add(Looper.myLooper() == Looper.getMainLooper() ? "load on main" : "load");
        }

        @Override
        public void on2Start() {
            super.on2Start();
            mCalls.add("start");
        }

        @Override
        public void on3Resume() {
            super.on3Resume();
            mCalls.add("resume");
        }

        @Override
        public void on7Pause() {
            super.on7Pause();
            mCalls.add("pause");
        }

        @Override
        public void on8Stop() {
            super.on8Stop();
            mCalls.add("stop");
        }

        @Override
        public void on9Destroy() {
            super.on9Destroy();
            mCalls.add("destroy");
        }

        @Override
        public void onRefreshContents(int pRefreshContent, Object... pVargs) {
            super.onRefreshContents(pRefreshContent, pVargs);
            mCalls.add("refresh " + pRefreshContent);
        }

        @Override
        public boolean needForLogined() {
            // When isLogined is false, a screen that returns true here gets a second child in its
            // root container; the sign-in test counts those children.
            return aSignedInOnly;
        }

        public List<String> last(int aCount) {
            // The result is a view of the last aCount calls; aCount must not exceed the number of
            // calls recorded.
            return mCalls.subList(mCalls.size() - aCount, mCalls.size());
        }
    }

    /** Two tabs of screens under buttons; a tap on a button shows its tab. */
    public static class Tabs extends MLTabContent<TabButton> {
        @Override
        public void on0Create() {
            super.on0Create();
            // The FrameLayout added to the root becomes the content layout in which the tabs'
            // screens are shown.
            FrameLayout vLayout = new FrameLayout(getMLActivity());
            getRoot().addView(vLayout);
            setContentLayout(vLayout);
            // setTabSize creates the two TabButton instances before the loop asks for them with
            // getTabButton.
            setTabSize(2, TabButton.class);
            for (int i = 0; i < 2; i++) {
                // The loop index is copied to a final local so that each click listener selects
                // its own tab.
                final int aIndex = i;
                getRoot().addView(getTabButton(i).getView());
                getTabButton(i).setOnClickListener(v -> setCurrentTabIndex(aIndex));
                addTab(screen("tab " + i));
            }
            // Tab 0 is shown when the activity first opens.
            setCurrentTabIndex(0);
        }

        volatile boolean mDeployed;

        @Override
        public void onRefreshContents(int pRefreshContent, Object... pVargs) {
            super.onRefreshContents(pRefreshContent, pVargs);
            // The |= keeps the flag true once refresh -100 has reached the tabs, whatever codes
            // come later.
            mDeployed |= pRefreshContent == -100;
        }

        Screen top(int aTab) {
            // The top of a tab's own content stack, which is the screen that tab shows.
            return (Screen) getTabs().get(aTab).getContentStack().lastElement();
        }
    }

    public static class TabButton extends MLTabButton {
        public TabButton(MLContent pContent) {
            super(pContent);
        }

        @Override
        protected void onChagneState() {
            // The button's view is marked selected when the button is checked; the tab test reads
            // isSelected.
            getView().setSelected(isChecked());
        }
    }

    Test_AndroidApp mApp;

    @Before
    public void init() {
        mApp = Test_AndroidApp.init();
    }

    public static Screen screen(String aName) {
        Screen aScreen = new Screen();
        aScreen.aName = aName;
        return aScreen;
    }

    /** Runs the main looper until each screen's load has reached the main thread (its first refresh). */
    public static void loaded(Screen... aScreens) throws Exception {
        for (Screen aScreen : aScreens) {
            // The screen's name is the assertion message, so a timeout names the screen that never
            // loaded.
            assertTrue(aScreen.aName, Test_Host.idleUntil(() -> aScreen.mCalls.contains("refresh -100")));
        }
    }

    /** MLActivity started on aScreen as an app starts it (its intent extra), the activity's first screen loaded. */
    public static MLActivity start(MLContent aScreen, Screen... aLoaded) throws Exception {
        // The screen travels in the intent's extra; aLoaded may be empty, as startTabs leaves it,
        // and then nothing is waited for.
        Intent aIntent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), aScreen);
        MLActivity aActivity = Robolectric.buildActivity(MLActivity.class, aIntent).setup().get();
        loaded(aLoaded);
        return aActivity;
    }

    /** MLActivity started on Tabs, the tabs and both tabs' screens loaded. */
    static Tabs startTabs() throws Exception {
        Tabs aTabs = new Tabs();
        start(aTabs);
        // The tabs are done only after both tab tops have loaded and the tabs themselves have
        // received -100.
        loaded(aTabs.top(0), aTabs.top(1));
        assertTrue(Test_Host.idleUntil(() -> aTabs.mDeployed));
        return aTabs;
    }

    @Test
    public void aScreenLoadsInTheBackgroundAndIsPushedAndPopped() throws Exception {
        Screen aFirst = screen("first");
        aFirst.aTitled = true;
        MLActivity aActivity = start(aFirst, aFirst);
        assertSame(aFirst, aActivity.getMLContent());
        assertEquals("create", aFirst.mCalls.get(0));
        // The load comes after create, which sits at index 0.
        assertTrue(aFirst.mCalls.indexOf("load") > 0);
        int aDeployed = aFirst.mCalls.indexOf("refresh -100");
        // Start and resume come right after refresh -100, so both wait for the load to be
        // delivered.
        assertEquals(Arrays.asList("refresh -100", "start", "resume"), aFirst.mCalls.subList(aDeployed, aDeployed + 3));
        assertTrue(aFirst.getRootContainer().isShown());
        assertTrue(aFirst.getTitleBar().getView().isShown());
        assertSame(aFirst.getTitleBar().getView(), aActivity.getRoot().getChildAt(0));

        Screen aSecond = screen("second");
        aSecond.aTitled = true;
        // startContent pushes the second screen onto the activity's stack and hides the first
        // screen along with its title bar.
        aFirst.startContent(aSecond);
        loaded(aSecond);
        assertEquals(Arrays.asList(aFirst, aSecond), aActivity.getContentStack());
        assertTrue(aSecond.getRootContainer().isShown());
        assertFalse(aFirst.getRootContainer().isShown());
        assertFalse(aFirst.getTitleBar().getView().isShown());
        assertSame(aSecond.getTitleBar().getView(), aActivity.getRoot().getChildAt(0));
        // the screens' bitmaps: decoded once, handed to each screen that acquires them
        Bitmap aStar = aSecond.acquire_Resource(android.R.drawable.star_big_on);
        assertSame(aStar, aFirst.acquire_Resource(android.R.drawable.star_big_on));
        assertEquals(aStar.getWidth(), aSecond.getDrawable(android.R.drawable.star_big_on).getIntrinsicWidth());

        // Back pops the top screen through pause, stop and destroy, then shows the first screen
        // and its title bar again.
        aActivity.onBackPressed();
        assertEquals(Arrays.asList("pause", "stop", "destroy"), aSecond.last(3));
        assertEquals(Arrays.asList(aFirst), aActivity.getContentStack());
        assertTrue(aFirst.getRootContainer().isShown());
        assertTrue(aFirst.getTitleBar().getView().isShown());
        assertSame(aFirst.getTitleBar().getView(), aActivity.getRoot().getChildAt(0));
        assertFalse(aSecond.getTitleBar().getView().isShown());
        assertFalse(aActivity.isFinishing());

        // Back on the only screen left finishes the activity.
        aFirst.back();
        assertTrue(aActivity.isFinishing());
        assertEquals("destroy", aFirst.last(1).get(0));
    }

    /** onRefreshContents reaches every screen of the stack and of the tabs; -101 (sign-in changed) covers or uncovers a screen. */
    @Test
    public void aRefreshReachesEveryScreenAndTheSignInCover() throws Exception {
        Tabs aTabs = startTabs();
        MLActivity aActivity = aTabs.getMLActivity();
        // Signed out before the push, so the signed-in-only screen's root gets a cover as a second
        // child.
        mApp.aLogined = false;
        Screen aAccount = screen("account");
        aAccount.aSignedInOnly = true;
        aTabs.startContent(aAccount);
        loaded(aAccount);
        assertEquals(2, aAccount.getRootContainer().getChildCount());

        mApp.aLogined = true;
        // -101 from the activity reaches both tab tops and the pushed screen; once signed in, the
        // cover is removed and one child remains.
        aActivity.onRefreshContents(-101);
        for (Screen aScreen : Arrays.asList(aTabs.top(0), aTabs.top(1), aAccount)) {
            assertEquals(aScreen.aName, "refresh -101", aScreen.last(1).get(0));
        }
        assertEquals(1, aAccount.getRootContainer().getChildCount());
    }

    /** The system keeps the intent as a Parcel: the re-created activity gets a new screen with the a-fields only. */
    @Test
    public void theAFieldsComeBackWithTheReCreatedActivity() throws Exception {
        Screen aScreen = screen("news");
        aScreen.aVisits = 3;
        aScreen.mNote = "kept in memory only";
        Intent aIntent = MLActivity.createIntent_Activity(RuntimeEnvironment.getApplication(), aScreen);
        Parcel aParcel = Parcel.obtain();
        // The intent is written to the parcel, the parcel is rewound to 0, and a new Intent is
        // read back from it, as the system does.
        aIntent.writeToParcel(aParcel, 0);
        aParcel.setDataPosition(0);
        Intent aKept = Intent.CREATOR.createFromParcel(aParcel);
        aParcel.recycle();

        Screen aBack = (Screen) Robolectric.buildActivity(MLActivity.class, aKept).setup().get().getMLContent();
        loaded(aBack);
        // The re-created activity gets a new Screen instance: aName and aVisits come back, while
        // mNote returns to its "" default.
        assertNotSame(aScreen, aBack);
        assertEquals("news", aBack.aName);
        assertEquals(3, aBack.aVisits);
        assertEquals("", aBack.mNote);
        assertTrue(aBack.getRootContainer().isShown());
    }

    /** A tap on a tab's button shows its tab; a tab keeps its own stack for startContent and Back. */
    @Test
    public void tabsSwitchOnTheirButtonsAndKeepTheirOwnStacks() throws Exception {
        Tabs aTabs = startTabs();
        MLActivity aActivity = aTabs.getMLActivity();
        Screen aFirst = aTabs.top(0), aSecond = aTabs.top(1);
        assertTrue(aFirst.getRootContainer().isShown());
        assertTrue(aTabs.getTabButton(0).getView().isSelected());

        // The tap switches to tab 1; tab 0's screen is paused and its button loses its selected
        // state.
        tap(aTabs.getTabButton(1));
        assertEquals(1, aTabs.getCurrentTabIndex());
        assertTrue(aSecond.getRootContainer().isShown());
        assertFalse(aFirst.getRootContainer().isShown());
        assertEquals(Arrays.asList("resume", "pause"), aFirst.last(2));
        assertFalse(aTabs.getTabButton(0).getView().isSelected());

        Screen aMore = screen("more");
        // Pushing from a tab's screen goes onto that tab's stack, so the activity's stack still
        // holds only the tabs.
        aSecond.startContent(aMore);
        loaded(aMore);
        assertEquals(Arrays.asList(aTabs), aActivity.getContentStack());
        assertTrue(aMore.getRootContainer().isShown());
        assertEquals("pause", aSecond.last(1).get(0));
        // Back pops within the current tab, and that tab's previous screen resumes.
        aActivity.onBackPressed();
        assertEquals(Arrays.asList("pause", "stop", "destroy"), aMore.last(3));
        assertTrue(aSecond.getRootContainer().isShown());
        assertEquals("resume", aSecond.last(1).get(0));

        tap(aTabs.getTabButton(0));
        assertTrue(aFirst.getRootContainer().isShown());
        // The last two calls are the pause from the earlier switch and the resume from this one.
        assertEquals(Arrays.asList("pause", "resume"), aFirst.last(2));
        assertFalse(aActivity.isFinishing());
    }

    static void tap(MLTabButton aButton) {
        // A DOWN and then an UP at (1, 1), 10 ms apart, are dispatched to the button's view.
        aButton.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        aButton.getView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
