/*
 * Tests reporting an article from its page. openReport goes from launch to the article, sends
 * bridge action 4 and returns the Sub_Activity that carries Report_Fragment. submit taps the send
 * button and returns the next alert dialog. The tests compare that dialog's message with string
 * resources: now_77 for a sent report, now_34 for an empty written reason and now_78 once the
 * day's limit is reached. They then check whether acknowledging the dialog closes the screen.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.app.AlertDialog;
import android.widget.EditText;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.Sub_Activity;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting an article: the page's "Report" link (bridge action 4) opens Report_Fragment, which sends the reason with
 * Manager_API.postCommentReport. The stand-in counts the reports of a signed-out device by its uuid and day, so each
 * test is a fresh device.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserReportTest {

    @Before
    public void startSignedOutOnAFreshDevice() throws Exception {
        Test_Host.startServer();
        Test_Host.signedOut();
        // theFourthReportOfTheDayIsRefused needs three accepted reports first, and a uuid already
        // used by an earlier test would have spent part of that allowance.
        Manager_Preference.NOW_UUID.set(UUID.randomUUID().toString());
    }

    /** From the start: the home feed's first article, then its page's "Report" link. */
    static Sub_Activity openReport() throws Exception {
        Sub_Activity aArticle = BrowserTest.openArticle();
        BrowserBridgeTest.pageCalls(aArticle, "{\"action\":4,\"message\":{\"reportId\":1}}");
        return BrowserBridgeTest.nextSubActivity(Report_Fragment.class);
    }

    /** Sends the report and waits for the server's answer in a dialog. */
    static AlertDialog submit(Sub_Activity aReport) throws Exception {
        // The last dialog is kept so that the wait can tell a new dialog from it by identity.
        // Tests that submit several times get the same message each time, so comparing messages
        // would not work.
        final AlertDialog aBefore = ShadowAlertDialog.getLatestAlertDialog();
        BrowserTest.click(aReport.findViewById(R.id.f_report_tv_submit));
        // If no new dialog appears, the assertion fails here rather than returning the old dialog.
        assertTrue(Test_Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != aBefore));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aReportWithAReasonIsSentAndTheScreenCloses() throws Exception {
        Sub_Activity aReport = openReport();
        // A fixed reason button is chosen, so the report does not need the written "other" field.
        BrowserTest.click(aReport.findViewById(R.id.f_report_rb_type3));
        AlertDialog aDone = submit(aReport);
        assertEquals(aReport.getString(R.string.now_77), shadowOf(aDone).getMessage().toString());
        // Acknowledging the success dialog finishes the report screen.
        BrowserTest.click(aDone.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(aReport.isFinishing());
    }

    @Test
    public void anEmptyOtherReasonIsRefusedAndAWrittenOneIsSent() throws Exception {
        Sub_Activity aReport = openReport();
        BrowserTest.click(aReport.findViewById(R.id.f_report_rb_etc));
        ((EditText) aReport.findViewById(R.id.f_report_et_etc)).setText("  ");
        AlertDialog aEmpty = submit(aReport);
        assertEquals(aReport.getString(R.string.now_34), shadowOf(aEmpty).getMessage().toString());
        BrowserTest.click(aEmpty.getButton(AlertDialog.BUTTON_POSITIVE));
        // The refusal leaves the screen open, so the same Report_Fragment takes the written reason
        // and is submitted again below.
        assertFalse(aReport.isFinishing());

        ((EditText) aReport.findViewById(R.id.f_report_et_etc)).setText("wrong artist");
        assertEquals(aReport.getString(R.string.now_77), shadowOf(submit(aReport)).getMessage().toString());
    }

    @Test
    public void theFourthReportOfTheDayIsRefused() throws Exception {
        Sub_Activity aReport = openReport();
        // Three reports go through on one screen. The fourth is refused with now_78, and unlike
        // the empty-reason refusal, acknowledging it closes the screen.
        for (int i = 0; i < 3; i++)
            assertEquals(aReport.getString(R.string.now_77), shadowOf(submit(aReport)).getMessage().toString());
        AlertDialog aExceeded = submit(aReport);
        assertEquals(aReport.getString(R.string.now_78), shadowOf(aExceeded).getMessage().toString());
        BrowserTest.click(aExceeded.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(aReport.isFinishing());
    }
}
