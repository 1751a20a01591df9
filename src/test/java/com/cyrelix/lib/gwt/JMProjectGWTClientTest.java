/*
 * Checks the GWT client layer on a plain JVM after JMProject_GWTClient.init_NoJMM has been handed
 * the test's Client. Log calls become lines in Client.mLines, init installs an uncaught exception
 * handler, and the client's structure wrapper refuses toJSON. A JMMSender_GWTClient passes its
 * call to Client.sendJMM, and once the reply arrives it copies the reply's paging fields back onto
 * the call. @Before runs init again for each test, so the static client and log setup start fresh
 * each time. Client plays the program's part by recording each call as a line of text and doing no
 * RPC.
 */
package com.cyrelix.lib.gwt;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.gwt.messenger.JMMSender_GWTClient;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The GWT client's glue on the JVM: what runs outside a browser (the log wrapper's lines and reports, the uncaught
 * exception handler's install, JMMSender_GWTClient's answer, the client's stream wrapper). The exception reports need
 * the compiled module's name ($moduleName) and are followed through the code (README).
 */
public class JMProjectGWTClientTest {

    /**
     * A call that also carries a reply field, so the sender test can tell which object reached its
     * listener.
     */
    public static class JMM_Page extends JMM {
        public String Reply_Title = "";
    }

    /** The GWT program's part: its RPC and its log. */
    static class Client implements IJMProject_GWTClient {
        /**
         * Each call on the client appends one line here. Tests compare the list's toString, so the
         * prefixes ("d ", "e ", "report ", "send ") and their order are part of what they check.
         */
        List<String> mLines = new ArrayList<String>();
        AsyncCallback<JMM> mCallback;

        @Override
        @SuppressWarnings("unchecked")
        public <T extends JMM> void sendJMM(T pCall, AsyncCallback<T> pCallback) {
            mLines.add("send " + pCall.getClass().getSimpleName());
            // Kept so a test can act as the server later by calling onSuccess on it. Only the most
            // recent send's callback is held.
            mCallback = (AsyncCallback<JMM>) pCallback;
        }

        @Override
        public void onException(String pDelimiter, String msg, String moduleName, String permutationStrongName,
                                List<String> pStackMessages, List<StackTraceElement[]> pStackTraces) {
            mLines.add("exception " + pDelimiter);
        }

        @Override
        public void report(String pDelimiter, String pLog) {
            mLines.add("report " + pDelimiter + " " + pLog);
        }

        @Override
        public void logd(String pLog) {
            mLines.add("d " + pLog);
        }

        @Override
        public void loge(String pLog) {
            mLines.add("e " + pLog);
        }

        @Override
        public JMLanguage getLanguage() {
            return JMLanguage.English;
        }

        @Override
        public String format(String pTextFormat, Object... pFormatArgs) {
            return pTextFormat;
        }

        @Override
        public Date parseFromDateTimeFormat(String pStr) {
            return null;
        }
    }

    Client mClient = new Client();

    @Before
    public void init() {
        // With the handler cleared first, the later assertNotNull can only pass if init_NoJMM
        // installed one.
        GWT.setUncaughtExceptionHandler(null);
        JMProject_GWTClient.init_NoJMM(mClient, "JMTest", true);
    }

    @Test
    public void logLinesAndReportsGoToTheClient() throws Exception {
        assertSame(mClient, JMProject_GWTClient.getClient());
        assertNotNull(GWT.getUncaughtExceptionHandler());
        JMLog.d("debug");
        JMLog.e("error");
        JMLog.report("JMMLog", "a report");
        // Debugging is global log state, and the first "d debug" line shows init left it on. Once
        // it is off, JMLog.d is dropped, which is why "not shown" is missing from the expected
        // list.
        JMLog.setDebugging(false);
        JMLog.d("not shown");
        assertEquals("[d debug, e error, report JMMLog a report]", mClient.mLines.toString());

        try {
            // The client's stream wrapper has no JSON support, so toJSON must throw IOException
            // with this exact message.
            new JMM_Page().toJSON();
            fail();
        } catch (IOException e) {
            assertEquals("GWT dont call this method.", e.getMessage());
        }
        // The two assertions fix the argument order. The first class is the one tested and the
        // second is the type it must be usable as, so JMM_Page counts as a JMStructure but
        // JMStructure does not count as a JMM.
        assertTrue(JMStructure.isAssignableFrom(JMM_Page.class, JMStructure.class));
        assertFalse(JMStructure.isAssignableFrom(JMStructure.class, JMM.class));
    }

    @Test
    public void theSenderHandsTheReplyAndItsPagingOn() {
        final JMM_Page aCall = new JMM_Page();
        final List<JMM_Page> aResults = new ArrayList<JMM_Page>();
        // start() hands the call to the client's sendJMM, which only records it. Nothing reaches
        // the listener until the stored callback is answered.
        new JMMSender_GWTClient<JMM_Page>(aCall).setResultListener(new OnJMMResultListener<JMM_Page>() {
            @Override
            public void onResult(JMM_Page pJMM) {
                aResults.add(pJMM);
            }
        }).start();
        assertEquals("[send JMM_Page]", mClient.mLines.toString());

        JMM_Page aReply = new JMM_Page();
        aReply.Reply_Title = "page 2";
        // These paging values differ from those of a fresh JMM_Page, so the assertions below show
        // they were copied from the reply onto the original call.
        aReply.List_Call_LimitFrom = 20;
        aReply.List_Call_ListMaxCount = 10;
        aReply.List_Reply_DontMore = true;
        // Answers as the server would. The listener receives the reply object itself, and the call
        // object takes LimitFrom 20, ListMaxCount 10 and DontMore true.
        mClient.mCallback.onSuccess(aReply);
        assertEquals(1, aResults.size());
        assertEquals("page 2", aResults.get(0).Reply_Title);
        assertEquals(20, aCall.List_Call_LimitFrom);
        assertEquals(10, aCall.getListMaxCount());
        assertTrue(aCall.List_Reply_DontMore);
    }
}
