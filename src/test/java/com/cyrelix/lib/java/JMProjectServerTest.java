/*
 * Exercises the server side of the library after Test_Server.init. It checks which stream each
 * JMLog call writes to, how JMLog.ex and the uncaught exception handler format an exception chain,
 * the header lines of JMExceptionManager_Server.toLog, and the coloured JMLogWrapper_Server.
 * Standard output and error are swapped for byte buffers after init and put back afterwards. The
 * default uncaught handler is then cleared, so the library's handler does not outlive the test.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server project: JMProject_Server.init with JMLogWrapper_Server and JMExceptionManager_Server, and what each log call prints. */
public class JMProjectServerTest {

    PrintStream mOut = System.out;
    PrintStream mErr = System.err;
    ByteArrayOutputStream mPrinted = new ByteArrayOutputStream();
    ByteArrayOutputStream mPrintedErr = new ByteArrayOutputStream();

    @Before
    public void init() {
        Test_Server.init();
        // The streams are redirected after init, yet the log lines still land in these buffers. So
        // the server wrapper looks up System.out and System.err when it prints, not when it is
        // initialised.
        System.setOut(new PrintStream(mPrinted, true));
        System.setErr(new PrintStream(mPrintedErr, true));
    }

    @After
    public void restore() {
        System.setOut(mOut);
        System.setErr(mErr);
        // Test_Server.init leaves the library's handler as the JVM default, and clearing it keeps
        // it from catching exceptions raised by later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void logLinesExceptionsAndReportsOfTheServer() throws Exception {
        assertTrue(JMStructure.getStreamWrapper() instanceof com.cyrelix.lib.java.structure.JMStructureWrapper_Java);
        assertEquals("JMTest", JMLog.getLogTag());

        JMLog.d("debug line");
        JMLog.e("error line");
        // Without colours, debug lines go to standard output and error lines to standard error,
        // each followed by a newline.
        assertEquals("debug line\n", mPrinted.toString());
        assertEquals("error line\n", mPrintedErr.toString());

        mPrintedErr.reset();
        // The message comes first, then one "Caused by: class, message" line for each throwable in
        // the chain, outermost first.
        JMLog.ex(new IllegalStateException("caught", new RuntimeException("cause")), "while testing");
        assertTrue(mPrintedErr.toString().startsWith("while testing\nCaused by: java.lang.IllegalStateException, caught\n"));
        assertTrue(mPrintedErr.toString().contains("Caused by: java.lang.RuntimeException, cause\n"));

        mPrintedErr.reset();
        Test_Server.init(); // a second init keeps the one handler
        Thread aThread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalArgumentException("uncaught");
            }
        });
        aThread.start();
        aThread.join();
        assertTrue(mPrintedErr.toString().startsWith("!!! UncaughtExcetion - uncaught\n\n"
                + "Caused by: java.lang.IllegalArgumentException, uncaught\n"));
        // indexOf equal to lastIndexOf means the banner appears exactly once, so the second init
        // did not add a second handler.
        assertEquals(mPrintedErr.toString().indexOf("!!! Uncaught"), mPrintedErr.toString().lastIndexOf("!!! Uncaught"));

        // toLog returns the report text instead of printing it. Its header carries the log tag,
        // the platform and the time to the second, followed by the title and the exception's
        // toString.
        String aLog = JMExceptionManager_Server.toLog(new RuntimeException("boom"), "title");
        assertTrue(aLog.contains("   === AppPackage       - LogTag: JMTest\n   === ClientPlatform   - Server\n"));
        assertTrue(aLog.matches("(?s).*=== ExceptionTime    - \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n.*"));
        assertTrue(aLog.contains("   === ExceptionMessage \ntitle\njava.lang.RuntimeException: boom\n"));

        mPrinted.reset();
        mPrintedErr.reset();
        JMLog.report("JMMLog", "a report");
        // On the server, a report writes nothing to either stream.
        assertEquals("", mPrinted.toString() + mPrintedErr.toString());
    }

    /** With colours on, every line goes to standard output behind its terminal colour. */
    @Test
    public void theColouredWrapperPrintsToStandardOutput() {
        JMLog.init("JMTest", true, new JMLogWrapper_Server(true));
        JMLog.d("d");
        JMLog.e("e");
        // JMLog.init swapped in a coloured wrapper. Each line carries its colour prefix, and the
        // error line also goes to standard output.
        assertEquals(JMLogWrapper_Server.BC_White_Black + "d\n" + JMLogWrapper_Server.BC_Red_Black + "e\n", mPrinted.toString());
        assertEquals("", mPrintedErr.toString());
    }
}
