/*
 * Output side of the library's binary stream, matching IJMStreamReader's primitive, UTF,
 * length-prefixed byte and object methods. It adds flushing, object size measurement and access to
 * the underlying OutputStream.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface IJMStreamWriter {
	public abstract void close() throws IOException;

	public abstract void flush() throws IOException;

	public abstract void write(byte[] pBytes) throws IOException;

	public abstract void write(byte[] pBytes, int pOffset, int pLength) throws IOException;

	public abstract void writeBoolean(boolean pB) throws IOException;

	public abstract void writeByte(byte pB) throws IOException;

	/**
	 * The only method here without the abstract modifier, which changes nothing in an interface.
	 */
	public void writeBytesWithLen(byte[] pBytes) throws IOException;

	public abstract void writeChar(char pC) throws IOException;

	public abstract void writeDouble(double pD) throws IOException;

	public abstract void writeFloat(float pF) throws IOException;

	public abstract void writeInt(int pInt) throws IOException;

	public abstract void writeLong(long pLong) throws IOException;

	public abstract void writeObject(IJMStreamReadWrite pObj) throws IOException;

	public abstract void writeShort(short pShort) throws IOException;

	public abstract void writeUTF(String pStr) throws IOException;

	public abstract int getObjectSize(IJMStreamReadWrite pObj) throws IOException;

	public abstract OutputStream getInnerOutputStream();
}
