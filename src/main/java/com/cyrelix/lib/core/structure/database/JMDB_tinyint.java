/*
 * Holds a nullable 1-byte column that is parsed from database text and written as a single byte on
 * a binary stream after the base class's data.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

/**
 *
 * 1 byte integer
 *
 */
public class JMDB_tinyint extends JMDBTableColumn
{
	public byte mValue = 0;

	public JMDB_tinyint() {}

	public JMDB_tinyint(byte pDefaultValue)
	{
		super();
		set(pDefaultValue);
	}

	public JMDB_tinyint(String pDefaultValue)
	{
		super();
		setFromDB(pDefaultValue);
	}

	public byte get()
	{
		// A null column reads as -1, the same as a stored -1, so check mIsNull to tell them apart.
		return mIsNull ? -1 : mValue;
	}

	public void set(byte pValue)
	{
		mIsNull = false;
		mValue = pValue;
	}

	@Override
	public void setFromDB(String pValue)
	{
		// Null text gives null and empty text gives 0; Byte.parseByte throws outside -128 to 127,
		// so 200 fails.
		if (pValue == null)
			setNull();
		else if (pValue.length() <= 0)
			set((byte)0);
		else
			set(Byte.parseByte(pValue));
	}

	@Override
	public void read(final IJMStreamReader sr) throws IOException
	{
		super.read(sr);
		if (!mIsNull)
			mValue = sr.readByte();
	}

	@Override
	public void write(final IJMStreamWriter sw) throws IOException
	{
		super.write(sw);
		if (!mIsNull)
			sw.writeByte(mValue);
	}

	@Override
	public String toString() { return String.valueOf(mValue); }

	@Override
	public String getSerializedString() { return toString(); }
}
