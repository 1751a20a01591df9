/*
 * Makes two separate checks: JMCrypto_RSA encrypts and decrypts with raw key numbers taken from a
 * generated 1024-bit pair, and a sleeping JMThread loop exits once setStopped() is called.
 */
package com.cyrelix.lib.java.util;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** lib.java.util: raw RSA with JMCrypto_RSA, and a JMThread that stops when told. */
public class JMUtilTest {

    @Test
    public void rsaDecryptsWhatItEncrypted() throws Throwable {
        // Security.addProvider returns -1 and changes nothing when the provider is already
        // installed, so repeated runs in one JVM do no harm.
        Security.addProvider(new BouncyCastleProvider());
        KeyPairGenerator aGenerator = KeyPairGenerator.getInstance("RSA");
        aGenerator.initialize(1024);
        KeyPair aKeys = aGenerator.generateKeyPair();
        // BigInteger.toByteArray is big-endian two's complement, so a 1024-bit modulus with its
        // top bit set comes out as 129 bytes with a leading zero.
        byte[] aModulus = ((RSAPublicKey) aKeys.getPublic()).getModulus().toByteArray();
        byte[] aPublic = ((RSAPublicKey) aKeys.getPublic()).getPublicExponent().toByteArray();
        byte[] aPrivate = ((RSAPrivateKey) aKeys.getPrivate()).getPrivateExponent().toByteArray();
        byte[] aMessage = "session key 0123".getBytes("UTF-8");

        byte[] aEncrypted = JMCrypto_RSA.encrypt(aMessage, aPublic, aModulus);
        // The output has the size of the modulus, 128 bytes, although the message is only 16.
        assertEquals(128, aEncrypted.length);
        assertArrayEquals(aMessage, JMCrypto_RSA.decrypt(aEncrypted, aPrivate, aModulus));
        assertFalse(new String(JMCrypto_RSA.decrypt(aEncrypted, aPublic, aModulus), "ISO-8859-1").contains("session key"));
    }

    @Test
    public void aThreadRunsUntilStopped() throws Exception {
        // A one-element array lets the anonymous thread count rounds while the local variable
        // stays final.
        final int[] aRounds = {0};
        JMThread aThread = new JMThread() {
            @Override
            public void run() {
                while (!isStopped()) {
                    aRounds[0]++;
                    try {
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        // setStopped() wakes it
                    }
                }
            }
        };
        aThread.start();
        // Gives the thread time to start and enter its first sleep.
        Thread.sleep(100);
        assertTrue(aThread.isAlive());
        aThread.setStopped();
        aThread.join(5000);
        assertFalse(aThread.isAlive());
        // Exactly one round shows the loop ended after its first sleep and never ran again.
        assertEquals(1, aRounds[0]);
    }
}
