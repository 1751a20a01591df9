/*
 * Encodes primitives, strings and byte arrays onto a caller's OutputStream through one
 * DataOutputStream wrapper. An object implementing IJMStreamReadWrite serializes itself when it is
 * handed this writer. getObjectSize finds such an object's encoded length by replaying it into a
 * separate in-memory writer, so the real stream is not touched.
 */
package com.cyrelix.lib.java.io;

import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes big-endian values (as {@link DataOutputStream}); a byte array with its length is an int length, then the bytes.
 */
public class JMStreamWriter implements IJMStreamWriter {
	/**
	 * Kept unwrapped only so getInnerOutputStream can return it; every write method goes through
	 * mData instead.
	 */
	private OutputStream mOutput;
	private DataOutputStream mData;

	public JMStreamWriter(OutputStream pOutput) {
		mOutput = pOutput;
		mData = new DataOutputStream(pOutput);
	}

	public void close() throws IOException {
		// Closing the DataOutputStream also closes the wrapped stream.
		mData.close();
	}

	public void flush() throws IOException {
		mData.flush();
	}

	public void write(byte[] pBytes) throws IOException {
		mData.write(pBytes);
	}

	public void write(byte[] pBytes, int pOffset, int pLength) throws IOException {
		mData.write(pBytes, pOffset, pLength);
	}

	public void writeBoolean(boolean pB) throws IOException {
		mData.writeBoolean(pB);
	}

	public void writeByte(byte pB) throws IOException {
		mData.writeByte(pB);
	}

	public void writeBytesWithLen(byte[] pBytes) throws IOException {
		// Example: a 3-byte array becomes 7 bytes, the int 3 as 00 00 00 03 followed by the 3
		// bytes.
		mData.writeInt(pBytes.length);
		mData.write(pBytes);
	}

	public void writeChar(char pC) throws IOException {
		mData.writeChar(pC);
	}

	public void writeDouble(double pD) throws IOException {
		mData.writeDouble(pD);
	}

	public void writeFloat(float pF) throws IOException {
		mData.writeFloat(pF);
	}

	public void writeInt(int pInt) throws IOException {
		mData.writeInt(pInt);
	}

	public void writeLong(long pLong) throws IOException {
		mData.writeLong(pLong);
	}

	public void writeObject(IJMStreamReadWrite pObj) throws IOException {
		pObj.write(this);
	}

	public void writeShort(short pShort) throws IOException {
		mData.writeShort(pShort);
	}

	public void writeUTF(String pStr) throws IOException {
		// Modified UTF-8 after a 2-byte length; a string whose encoding exceeds 65535 bytes throws
		// UTFDataFormatException.
		mData.writeUTF(pStr);
	}

	public int getObjectSize(IJMStreamReadWrite pObj) throws IOException {
		ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
		// A fresh writer over a byte buffer, so measuring writes nothing here; an object that
		// writes one int and one long measures 12.
		JMStreamWriter lWriter = new JMStreamWriter(lBytes);
		lWriter.writeObject(pObj);
		lWriter.flush();
		return lBytes.size();
	}

	public OutputStream getInnerOutputStream() {
		return mOutput;
	}
}
