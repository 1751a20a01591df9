/*
 * Holds a color as four 8-bit channels and as one packed ARGB int, with alpha in the top byte and
 * blue in the lowest.
 */
package com.cyrelix.lib.core;

public class JMColor {
	private int mAlpha;
	private int mRed;
	private int mGreen;
	private int mBlue;
	private int mARGB;

	public JMColor(int pARGB) {
		// Unpacks each byte, e.g. 0xFF102030 gives alpha 255, red 0x10, green 0x20 and blue 0x30.
		this(pARGB >> 24 & 0xFF, pARGB >> 16 & 0xFF, pARGB >> 8 & 0xFF, pARGB >> 0 & 0xFF);
	}

	public JMColor(int red, int green, int blue) {
		this(255, red, green, blue);
	}

	/**
	 * @param alpha
	 *            255이 제일 불투명함
	 */
	public JMColor(int alpha, int red, int green, int blue) {
		mAlpha = alpha;
		mRed = red;
		mGreen = green;
		mBlue = blue;

		mARGB = mAlpha; // 각각 8bit이므로 255 이하가 되어야 한다.
		mARGB <<= 8;
		mARGB |= mRed;
		mARGB <<= 8;
		mARGB |= mGreen;
		mARGB <<= 8;
		mARGB |= mBlue;
	}

	public int getARGB() {
		return mARGB;
	}

	@Override
	public String toString() {
		// With alpha above 127 the packed int is negative, so opaque black prints as -16777216.
		return Integer.toString(mARGB);
	}

	public String toHexString() {
		return Integer.toHexString(mARGB);
	}	
}
