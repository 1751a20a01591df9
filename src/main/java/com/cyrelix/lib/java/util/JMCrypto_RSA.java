/*
 * Raw RSA encryption and decryption through the provider registered as BC, with no padding and
 * with the exponent and modulus passed as byte arrays. encrypt builds a public key and decrypt
 * builds a private key, and each call creates a fresh cipher and key factory.
 */
package com.cyrelix.lib.java.util;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class JMCrypto_RSA 
{
	private static Cipher getCipher() throws Throwable
	{
		return Cipher.getInstance("RSA/None/NoPadding", "BC");
	}
	
	private static KeyFactory getKeyFactory() throws Throwable
	{
		return KeyFactory.getInstance("RSA", "BC");
	}
	
	public static byte[] encrypt( final byte[] pInput, final byte[] pKey, final byte[] pModulus )throws Throwable
	{
		Cipher cipher = getCipher();
		// The key spec takes the modulus first. BigInteger(byte[]) reads two's complement, so an
		// array whose first byte is 0x80 or above gives a negative number unless a zero byte
		// precedes it.
		cipher.init
		(
			Cipher.ENCRYPT_MODE,
			(RSAPublicKey)getKeyFactory().generatePublic
			(
				new RSAPublicKeySpec
				(
						new BigInteger(pModulus),
						new BigInteger(pKey)
				)
			)
		);
		// The whole input is processed as a single RSA block.
		return cipher.doFinal(pInput);
	}
	
	public static byte[] decrypt( final byte[] pInput, final byte[] pKey, final byte[] pModulus )throws Throwable
	{
		Cipher cipher = getCipher();
		cipher.init
		(
			Cipher.DECRYPT_MODE,
			(RSAPrivateKey)getKeyFactory().generatePrivate
			(
				new RSAPrivateKeySpec
				(
						new BigInteger(pModulus),
						new BigInteger(pKey)
				)
			)
		);
		return cipher.doFinal(pInput);
	}
}
