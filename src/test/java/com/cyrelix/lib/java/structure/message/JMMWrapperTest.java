/*
 * Drives a JMM call and its reply end to end over loopback. start() registers the two message
 * classes under order ids 1 and 2 and installs a processor on the Test_Server project that fills
 * the reply fields for each class. It then opens a Test_JMMServer whose answer hands each received
 * JMM to JMProject_Server.process and turns any Exception into a refusal. send() opens a fresh
 * socket for each call. The paging test reuses one JMM_Artists, so the offset it got back from the
 * first call goes out with the second.
 */
package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.JMProject_Server;
import com.cyrelix.lib.java.Test_Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A JMM call and its reply over a loopback socket: the client's JMMWrapper_Java.sendJMM and a server loop of the test. */
public class JMMWrapperTest {

    /**
     * Call_ fields carry the request and Reply_ fields the answer; an empty Call_Name makes the
     * processor throw, which the refused-call test relies on.
     */
    public static class JMM_Greet extends JMM {
        public String Call_Name = "";
        public int Call_Times = 1;
        public String Reply_Greeting = "";
    }

    public static class JMM_Artists extends JMM {
        public String Call_Prefix = "";
        public JMVector<String> Reply_List_Names = new JMVector<String>(String.class);

        public JMM_Artists() {
            // A page size of two: three of the four ARTISTS start with "Ar", so the first call
            // returns Aria and Arin and the next call only Ari.
            List_Call_ListMaxCount = 2;
        }
    }

    static final List<String> ARTISTS = Arrays.asList("Aria", "Arin", "Ari", "Coda");

    Test_JMMServer mServer;
    Test_Server mProject;

    @Before
    public void start() throws Exception {
        // The server reads an int from each connection and passes it to OrderJMM.getJMM to make
        // the message, so every class the tests send is registered here first.
        mProject = Test_Server.init(new OrderJMM(1, JMM_Greet.class), new OrderJMM(2, JMM_Artists.class));
        mProject.aProcessor = new IJMMProcessor<JMM>() {
            @Override
            public void process(JMM aJMM) throws Throwable {
                if (aJMM instanceof JMM_Greet) {
                    JMM_Greet aGreet = (JMM_Greet) aJMM;
                    // An empty name is the refused case: an Exception that leaves
                    // JMProject_Server.process makes the answer return false.
                    if (aGreet.Call_Name.isEmpty()) throw new IllegalArgumentException("no name");
                    aGreet.Reply_Greeting = "Hello " + aGreet.Call_Name + " x" + aGreet.Call_Times;
                } else {
                    JMM_Artists aArtists = (JMM_Artists) aJMM;
                    // A non-zero result code shows that reply codes travel back; the greet branch
                    // leaves it at 0.
                    aArtists.Reply_ZZ_ResultCode = 7;
                    List<String> aMatches = new ArrayList<String>();
                    for (String aName : ARTISTS) {
                        if (aName.startsWith(aArtists.Call_Prefix)) aMatches.add(aName);
                    }
                    // Clamped so subList never starts past the end: with three matches and
                    // LimitFrom 2, aFrom is 2 and the end is min(2 + 2, 3) = 3, which gives just
                    // Ari; an offset of 5 would give an empty page.
                    int aFrom = Math.min(aArtists.List_Call_LimitFrom, aMatches.size());
                    aArtists.Reply_List_Names.addAll(aMatches.subList(aFrom, Math.min(aFrom + aArtists.getListMaxCount(), aMatches.size())));
                }
            }
        };
        // Any Exception from process becomes false, so the server writes false and no reply
        // fields; true sends the reply fields back.
        mServer = new Test_JMMServer((aSocket, aJMM) -> {
            try {
                JMProject_Server.process(aSocket, aJMM);
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @After
    public void stop() throws Exception {
        mServer.close();
    }

    <T extends JMM> boolean send(T aJMM) throws Exception {
        // One connection per call: the server reads one order id and one call per accepted socket,
        // and the try block closes it once the reply has been read.
        try (Socket aSocket = new Socket(InetAddress.getLoopbackAddress(), mServer.getPort())) {
            // Ten seconds, so a server that never answers fails the read instead of hanging the
            // test.
            aSocket.setSoTimeout(10000);
            return JMMWrapper_Java.sendJMM(aJMM, aSocket);
        }
    }

    @Test
    public void aCallGetsItsReply() throws Exception {
        JMM_Greet aGreet = new JMM_Greet();
        aGreet.Call_Name = "Aria";
        aGreet.Call_Times = 3;
        assertTrue(send(aGreet));
        assertEquals("Hello Aria x3", aGreet.Reply_Greeting);
        assertEquals(0, aGreet.Reply_ZZ_ResultCode);
    }

    /** Pages of getListMaxCount() items: the offset moves on by each page, the last short page says there is no more. */
    @Test
    public void aListReplyPagesUntilThereIsNoMore() throws Exception {
        JMM_Artists aArtists = new JMM_Artists();
        aArtists.Call_Prefix = "Ar";
        assertTrue(send(aArtists));
        assertEquals(Arrays.asList("Aria", "Arin"), JMMWrapper_Java.getList(aArtists));
        // Two items equal the page size of two, so more may follow, and the offset now points past
        // them.
        assertEquals(2, aArtists.List_Call_LimitFrom);
        assertFalse(aArtists.List_Reply_DontMore);
        assertEquals(7, aArtists.Reply_ZZ_ResultCode);

        // Sent again with LimitFrom 2: only one match is left, one short of the page size, so the
        // offset becomes 3 and DontMore is set.
        assertTrue(send(aArtists));
        assertEquals(Arrays.asList("Ari"), aArtists.Reply_List_Names);
        assertEquals(3, aArtists.List_Call_LimitFrom);
        assertTrue(aArtists.List_Reply_DontMore);
    }

    /** The server answers false when the project fails: the call keeps its reply fields as they were. */
    @Test
    public void aRefusedCallReturnsFalse() throws Exception {
        JMM_Greet aGreet = new JMM_Greet();
        aGreet.Reply_Greeting = "unchanged";
        // The empty Call_Name makes the processor throw, so sendJMM returns false and
        // Reply_Greeting keeps the value set here.
        assertFalse(send(aGreet));
        assertEquals("unchanged", aGreet.Reply_Greeting);
    }
}
