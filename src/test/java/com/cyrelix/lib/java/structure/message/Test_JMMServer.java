package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The server's part of JMM calls, on a free port of loopback: for each connection the order id, the call fields, the
 * test's answer, then true and the reply fields, or false when the answer refuses the call.
 */
public class Test_JMMServer implements Closeable {

    /**
     * Called on the server's thread between reading the call and writing the reply.
     */
    public interface Answer {
        /** Fills in the reply fields of aJMM; false refuses the call. */
        boolean answer(Socket aSocket, JMM aJMM) throws Exception;
    }

    private final ServerSocket mServer;

    public Test_JMMServer(final Answer aAnswer) throws IOException {
        // Port 0 lets the system pick a free port; loopback only, backlog 5.
        mServer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread aLoop = new Thread(() -> {
            // close() makes accept() throw; the exception is caught and the loop then sees the
            // socket closed and ends.
            while (!mServer.isClosed()) {
                // One call per connection, closed after the reply. Any failure drops only this
                // connection and the loop goes on.
                try (Socket aSocket = mServer.accept()) {
                    JMStreamReader aReader = new JMStreamReader(aSocket.getInputStream());
                    // The order id comes before the call fields; the client must write them in
                    // that order.
                    JMM aJMM = OrderJMM.getJMM(aReader.readInt());
                    JMMWrapper_Java.ov2_readCallFields(aJMM, aReader);
                    // The answer runs before anything is written, so a refusal can still be sent
                    // as false.
                    boolean aReplied = aAnswer.answer(aSocket, aJMM);
                    JMStreamWriter aWriter = new JMStreamWriter(aSocket.getOutputStream());
                    aWriter.writeBoolean(aReplied);
                    // Reply fields follow only a true.
                    if (aReplied) JMMWrapper_Java.ov3_writeReplyFields(aJMM, aWriter);
                    // Flushed before the try closes the socket.
                    aWriter.flush();
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // A daemon thread, so a server left open never keeps the JVM running.
        aLoop.setDaemon(true);
        aLoop.start();
    }

    public int getPort() {
        return mServer.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        mServer.close();
    }
}
