/*
 * Sends JMM_Echo messages with JMMSender through Test_AndroidApp's socket transport to a
 * Test_JMMServer on loopback. The server's handler counts each call, fills Reply_Text from
 * Call_Text, and accepts the call unless mRefuse is set. sender() builds a sender whose result
 * listener records the reply and the thread it arrived on, and send() starts that sender, joins
 * it, then runs the main looper until the reply is recorded. The tests cover a normal reply, the
 * reply produced when no network is available, and retries that end in failure.
 */
package com.cyrelix.lib.android.messanger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cyrelix.lib.android.Test_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.message.OrderJMM;
import com.cyrelix.lib.java.structure.message.Test_JMMServer;
import com.cyrerio.smtownnow.androidapp.Test_Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A JMM through the app's IJMProject_AndroidApp.sendJMM to a JMM server on loopback, whose part the test plays. */
@RunWith(RobolectricTestRunner.class)
public class JMMSenderTest {

    /**
     * The handler fills Reply_Text as Call_Text plus "!"; it starts as "", so a reply the server
     * never filled stays "".
     */
    public static class JMM_Echo extends JMM {
        public String Call_Text = "";
        public String Reply_Text = "";
    }

    Test_JMMServer mServer;
    /**
     * The handler runs on the server's side while the test thread reads the count, hence the
     * atomic counter; mRefuse is volatile for the same reason.
     */
    final AtomicInteger mCalls = new AtomicInteger();
    volatile boolean mRefuse;
    JMM_Echo mResult;
    Thread mResultThread;

    @Before
    public void start() throws Exception {
        Test_AndroidApp.init();
        // JMM_Echo is registered in OrderJMM under 1.
        OrderJMM.init(new OrderJMM[] {new OrderJMM(1, JMM_Echo.class)});
        mServer = new Test_JMMServer((aSocket, aJMM) -> {
            mCalls.incrementAndGet();
            ((JMM_Echo) aJMM).Reply_Text = ((JMM_Echo) aJMM).Call_Text + "!";
            // A false return marks the call as refused, which the last test relies on to make the
            // sender retry.
            return !mRefuse;
        });
    }

    @After
    public void stop() throws Exception {
        mServer.close();
    }

    JMMSender<JMM_Echo> sender(String aText) {
        JMM_Echo aEcho = new JMM_Echo();
        aEcho.Call_Text = aText;
        return new JMMSender<JMM_Echo>(aEcho, false)
                .setServer("localhost", InetAddress.getLoopbackAddress().getHostAddress(), mServer.getPort())
                .setTimeOut(5000)
                .setResultListener(aResult -> {
                    mResultThread = Thread.currentThread();
                    mResult = aResult;
                });
    }

    /** Starts the sender and waits (bounded) for its thread, then for its reply on the main looper. */
    void send(JMMSender<JMM_Echo> aSender) throws Exception {
        aSender.start();
        // The join is bounded at 10 seconds; the reply is delivered on the main looper, so the
        // looper has to be run before mResult is set.
        aSender.join(10000);
        assertTrue(Test_Host.idleUntil(() -> mResult != null));
    }

    @Test
    public void theReplyComesOnTheMainThread() throws Exception {
        send(sender("hi"));
        assertEquals("hi!", mResult.Reply_Text);
        assertEquals(0, mResult.Reply_ZZ_ResultCode);
        // The listener ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), mResultThread);
        assertEquals(1, mCalls.get());
    }

    /** With the network down the server is not called: the sender's own reply, -2. */
    @Test
    public void withTheNetworkDownTheReplyIsTheSendersOwn() throws Exception {
        ConnectivityManager aManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected.
        for (int aType : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(aManager).setNetworkInfo(aType, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, aType, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        send(sender("hi"));
        assertEquals(-2, mResult.Reply_ZZ_ResultCode);
        assertEquals("Network is not available.", mResult.Reply_ZZ_ResultMessage);
        assertTrue(mResult.List_Reply_DontMore);
        assertEquals("", mResult.Reply_Text);
        // The server was never called.
        assertEquals(0, mCalls.get());
    }

    /** A refused call is tried RetryCount times, then -1; setReplyNotOnUIThread answers on the sender's thread. */
    @Test
    public void aRefusedCallIsRetriedThenFails() throws Exception {
        mRefuse = true;
        // The retry count is set to 3; the reply goes to the sender's own thread.
        JMMSender<JMM_Echo> aSender = sender("hi").setRetryCount(3).setReplyNotOnUIThread();
        aSender.start();
        aSender.join(10000);
        // Each refused try reaches the server, so the count equals RetryCount, which is 3.
        assertEquals(3, mCalls.get());
        // No looper idling is needed here, because the listener already ran on the sender's thread
        // before join returned.
        assertEquals(-1, mResult.Reply_ZZ_ResultCode);
        assertEquals("", mResult.Reply_Text);
        assertSame(aSender, mResultThread);
    }
}
