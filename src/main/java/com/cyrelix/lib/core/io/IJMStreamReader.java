/*
 * Input side of the library's binary stream: raw byte reads, fixed-size primitives, UTF strings
 * and nested objects of a requested type.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;

public abstract interface IJMStreamReader {
	public abstract void close() throws IOException;

	public abstract int read(byte[] pBytes) throws IOException;

	public abstract int read(byte[] pBytes, int pOffset, int pLength) throws IOException;

	public abstract boolean readBoolean() throws IOException;

	public abstract byte readByte() throws IOException;

	public abstract byte[] readBytes(int pLength) throws IOException;

	/**
	 * Takes no length argument, so the byte count has to come from the stream itself; the writer's
	 * writeBytesWithLen likewise takes only the array.
	 */
	public abstract byte[] readBytesWithLen() throws IOException;

	public abstract double readDouble() throws IOException;

	public abstract float readFloat() throws IOException;

	public abstract int readInt() throws IOException;

	public abstract void readFully(byte[] pBytes) throws IOException;

	public abstract void readFully(byte[] pBytes, int pOffset, int pLength) throws IOException;

	public abstract long readLong() throws IOException;

	/**
	 * The class token fixes the returned type, bounded to IJMStreamReadWrite implementations.
	 */
	public abstract <T extends IJMStreamReadWrite> T readObject(Class<T> pClass) throws IOException;

	public abstract short readShort() throws IOException;

	public abstract void skipBytes(int pCount) throws IOException;

	public abstract String readUTF() throws IOException;
}
