/*
 * Holds a nullable binary column value, converting it to and from UTF-8 text and serializing it
 * through the stream reader and writer. The base class reads and writes the null flag first, and a
 * length-prefixed byte payload follows only when that flag is not set.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class JMDB_mediumblob extends JMDBTableColumn
{
	public byte[] mValue = null;

	public JMDB_mediumblob() {}

	public JMDB_mediumblob(byte[] pDefaultValue)
	{
		super();
		set(pDefaultValue);
	}

	public byte[] get()
	{
		// Returns null whenever the column is flagged null, even if mValue still holds bytes.
		return mIsNull ? null : mValue;
	}

	public String getString()
	{
		if (mIsNull)
			return null;
		try { return new String(mValue, "UTF-8"); }
		catch (UnsupportedEncodingException e) { throw new IllegalArgumentException(e); }
	}

	public void set(byte[] pValue)
	{
		mIsNull = false;
		mValue = pValue;
	}

	@Override
	public void setFromDB(String pValue)
	{
		try
		{
			// A null database string marks the column null; any other text is stored as its UTF-8
			// bytes.
			mIsNull = pValue == null;
			mValue = mIsNull ? null : pValue.getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void read(final IJMStreamReader sr) throws IOException
	{
		// The base read must run first because it sets mIsNull, which decides whether any bytes
		// follow.
		super.read(sr);
		if (!mIsNull)
			mValue = sr.readBytesWithLen();
	}

	@Override
	public void write(final IJMStreamWriter sw) throws IOException
	{
		super.write(sw);
		if (!mIsNull)
			sw.writeBytesWithLen(mValue);
	}

	@Override
	public String toString() { return mValue != null ? "bytearray size: " + String.valueOf(mValue.length) : "null"; }

	@Override
	public String getSerializedString() { return toString(); }
}
