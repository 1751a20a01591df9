/*
 * Encodes and decodes standard Base64 through java.util.Base64; decode throws
 * IllegalArgumentException on invalid input.
 */
package com.cyrelix.lib.core;

import java.util.Base64;

public class JMBase64 {
	public static String encode(byte[] pBytes) {
		return Base64.getEncoder().encodeToString(pBytes);
	}

	public static byte[] decode(String pText) {
		return Base64.getDecoder().decode(pText);
	}
}
