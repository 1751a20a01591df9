/*
 * Wraps an InputStream in a DataInputStream and reads big-endian primitives, byte arrays and
 * objects that read themselves from this reader.
 */
package com.cyrelix.lib.java.io;

import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads what {@link JMStreamWriter} writes (big-endian, as {@link DataInputStream}).
 */
public class JMStreamReader implements IJMStreamReader {
	private DataInputStream mInput;

	public JMStreamReader(InputStream pInput) {
		mInput = new DataInputStream(pInput);
	}

	public void close() throws IOException {
		mInput.close();
	}

	/**
	 * These two pass through DataInputStream.read, which may read fewer bytes than asked and
	 * returns -1 at the end. readFully and readBytes instead fill the array or throw EOFException.
	 */
	public int read(byte[] pBytes) throws IOException {
		return mInput.read(pBytes);
	}

	public int read(byte[] pBytes, int pOffset, int pLength) throws IOException {
		return mInput.read(pBytes, pOffset, pLength);
	}

	public boolean readBoolean() throws IOException {
		return mInput.readBoolean();
	}

	public byte readByte() throws IOException {
		return mInput.readByte();
	}

	public byte[] readBytes(int pLength) throws IOException {
		byte[] lBytes = new byte[pLength];
		mInput.readFully(lBytes);
		return lBytes;
	}

	/**
	 * A length-prefixed array is a 4-byte int count followed by that many bytes. A negative count
	 * makes the allocation throw NegativeArraySizeException.
	 */
	public byte[] readBytesWithLen() throws IOException {
		return readBytes(mInput.readInt());
	}

	public double readDouble() throws IOException {
		return mInput.readDouble();
	}

	public float readFloat() throws IOException {
		return mInput.readFloat();
	}

	public int readInt() throws IOException {
		return mInput.readInt();
	}

	public void readFully(byte[] pBytes) throws IOException {
		mInput.readFully(pBytes);
	}

	public void readFully(byte[] pBytes, int pOffset, int pLength) throws IOException {
		mInput.readFully(pBytes, pOffset, pLength);
	}

	public long readLong() throws IOException {
		return mInput.readLong();
	}

	public <T extends IJMStreamReadWrite> T readObject(Class<T> pClass) throws IOException {
		try {
			// The class needs an accessible no-argument constructor. Instantiation and access
			// failures become IOException; exceptions thrown by the constructor itself pass
			// through.
			T lObject = pClass.newInstance();
			lObject.read(this);
			return lObject;
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IOException(e);
		}
	}

	public short readShort() throws IOException {
		return mInput.readShort();
	}

	public void skipBytes(int pCount) throws IOException {
		// Skipping reads the bytes into a discarded array, so it throws EOFException if fewer
		// bytes remain.
		readBytes(pCount);
	}

	/**
	 * readUTF expects a 2-byte length followed by modified UTF-8, as DataOutputStream.writeUTF
	 * writes it.
	 */
	public String readUTF() throws IOException {
		return mInput.readUTF();
	}
}
