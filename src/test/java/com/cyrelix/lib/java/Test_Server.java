package com.cyrelix.lib.java;

import com.cyrelix.lib.core.Test_Project;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.structure.message.IJMMProcessor;
import com.cyrelix.lib.java.structure.message.OrderJMM;

/** The server program's part, which the library expects to be handed: its project (language, formats, what a JMM does). */
public class Test_Server extends Test_Project implements IJMProject_Server<Object> {

    public IJMMProcessor<JMM> aProcessor;

    /**
     * JMProject_Server.init with this project. The JVM's default handler of uncaught exceptions is cleared first: the
     * library keeps the handler it finds at its first init, and the app's tests leave theirs behind.
     */
    public static Test_Server init(OrderJMM... aOrders) {
        Thread.setDefaultUncaughtExceptionHandler(null);
        Test_Server aServer = new Test_Server();
        JMProject_Server.init(aServer, aOrders, "JMTest", true, false);
        return aServer;
    }

    @Override
    public <T extends JMM> void process(Object aRequest, T aJMM) throws Exception {
        try {
            aProcessor.process(aJMM);
        } catch (Throwable e) {
            throw new Exception(e);
        }
    }
}
