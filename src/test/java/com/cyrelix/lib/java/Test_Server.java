package com.cyrelix.lib.java;

import com.cyrelix.lib.core.Test_Project;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.message.IJMMProcessor;
import com.cyrelix.lib.java.structure.message.OrderJMM;

/** The server program's part, which the library expects to be handed: its project (language, formats, what a JMM does). */
public class Test_Server extends Test_Project implements IJMProject_Server<Object> {

    /**
     * Set by a test before a JMM is processed. process hands every JMM to it.
     */
    public IJMMProcessor<JMM> aProcessor;
    static Thread.UncaughtExceptionHandler sLibraryHandler;

    /**
     * JMProject_Server.init with this project. The library installs its handler of uncaught exceptions once, handing on
     * to the one it finds: before the first init the JVM's is cleared (the app's tests leave theirs behind, which may
     * end the JVM), and after each the library's is the JVM's again.
     */
    public static Test_Server init(OrderJMM... aOrders) {
        if (sLibraryHandler == null) Thread.setDefaultUncaughtExceptionHandler(null);
        Test_Server aServer = new Test_Server();
        JMProject_Server.init(aServer, aOrders, "JMTest", true, false);
        // Only the first init's handler is kept. Later inits get this same one reinstated, so the
        // JVM default never changes after the first.
        if (sLibraryHandler == null) sLibraryHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(sLibraryHandler);
        return aServer;
    }

    @Override
    public <T extends JMM> void process(Object aRequest, T aJMM) throws Exception {
        try {
            aProcessor.process(aJMM);
        } catch (Throwable e) {
            // Errors are wrapped too, as the cause of a checked Exception, since process may only
            // throw Exception.
            throw new Exception(e);
        }
    }
}
