/*
 * Shows Dialog_Ask dialogs from screens started with MLActivityTest's helpers and records the
 * calls to the submit, cancel and dismiss listeners in mResults. The dialog's window stays hidden
 * until its content Screen has loaded. The tests check that the content's root sits in the dialog
 * root, the order of the results, the content's pause, stop and destroy, and that a dialog is
 * dismissed when the screen that opened it is popped.
 */
package com.cyrelix.lib.android.ml.dialog;

import android.app.Dialog;

import com.cyrelix.lib.android.Test_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLActivityTest.Screen;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.smtownnow.androidapp.Test_Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import static com.cyrelix.lib.android.ml.MLActivityTest.loaded;
import static com.cyrelix.lib.android.ml.MLActivityTest.screen;
import static com.cyrelix.lib.android.ml.MLActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A dialog shown from a screen: its content loaded first, its result (submit, cancel, dismiss) to the listeners. */
@RunWith(RobolectricTestRunner.class)
public class Dialog__ProgenitorTest {

    /** An app's dialog: its own type for its listeners. */
    public static class Dialog_Ask extends Dialog__Progenitor<Dialog_Ask> {
        public Dialog_Ask(MLContent pParent, MLContent pContent) {
            super(pParent, pContent);
        }
    }

    /**
     * A Vector is used here as in MLActivityTest's Screen; each listener appends one entry.
     */
    final List<String> mResults = new Vector<String>();

    @Before
    public void init() {
        Test_AndroidApp.init();
    }

    Dialog_Ask open(MLContent aScreen, Screen aAsk) {
        // The submit listener reads the tag back from the dialog it is given, so the result reads
        // "submit ask".
        return new Dialog_Ask(aScreen, aAsk).setTag("ask")
                .setOnSubmitListener(d -> mResults.add("submit " + d.getTag()))
                .setOnCancelListener(d -> mResults.add("cancel"))
                .setOnDismissListener(d -> mResults.add("dismiss"))
                .show();
    }

    @Test
    public void aDialogShowsOnceItsContentLoadsAndHandsItsResult() throws Exception {
        Screen aScreen = screen("screen");
        start(aScreen, aScreen);
        Screen aAsk = screen("ask");
        Dialog_Ask aDialog = open(aScreen, aAsk);
        Dialog aWindow = aDialog.getDialog();
        // show() has returned, but the window is not showing yet because its content has not
        // loaded.
        assertFalse(aWindow.isShowing());

        loaded(aAsk);
        assertTrue(aWindow.isShowing());
        assertSame(aDialog.getDialogRoot(), aAsk.getRootContainer().getParent());
        assertTrue(aAsk.getRootContainer().isShown());

        // submit calls only the submit listener; dismiss is a separate call that adds "dismiss".
        aDialog.submit();
        assertEquals(Arrays.asList("submit ask"), mResults);
        aDialog.dismiss();
        Test_Host.idleUntil(() -> true);
        assertFalse(aWindow.isShowing());
        assertEquals(Arrays.asList("submit ask", "dismiss"), mResults);
        // Dismissing the dialog ends its content screen's lifecycle.
        assertEquals(Arrays.asList("pause", "stop", "destroy"), aAsk.last(3));
        // A submitted dialog that was then dismissed does not count as canceled.
        assertFalse(aDialog.isCanceled());
    }

    /** Back on the dialog cancels it; a screen going away dismisses the dialogs it opened. */
    @Test
    public void backCancelsAndTheScreenGoingAwayDismisses() throws Exception {
        Screen aScreen = screen("screen");
        MLActivity aActivity = start(aScreen, aScreen);
        Screen aAsk = screen("ask");
        Dialog_Ask aDialog = open(aScreen, aAsk);
        loaded(aAsk);
        // Back on the dialog's window gives "cancel" followed by "dismiss", and the content is
        // destroyed.
        aDialog.getDialog().onBackPressed();
        Test_Host.idleUntil(() -> true);
        assertTrue(aDialog.isCanceled());
        assertEquals(Arrays.asList("cancel", "dismiss"), mResults);
        assertTrue(aAsk.mCalls.contains("destroy"));

        // The results are cleared so the second part checks only its own listener calls.
        mResults.clear();
        Screen aSecond = screen("second");
        aScreen.startContent(aSecond);
        Screen aOther = screen("other");
        // The dialog is opened from aSecond before aSecond has loaded, and both are then waited
        // for.
        Dialog aWindow = open(aSecond, aOther).getDialog();
        loaded(aSecond, aOther);
        assertTrue(aWindow.isShowing());
        // Back pops aSecond, which dismisses the dialog it opened; no cancel is recorded.
        aActivity.onBackPressed();
        Test_Host.idleUntil(() -> true);
        assertFalse(aWindow.isShowing());
        assertEquals(Arrays.asList("dismiss"), mResults);
        assertTrue(aOther.mCalls.contains("destroy"));
    }
}
