/*
 * Holds a nullable 2-byte short column that is parsed from database text and written as a raw
 * short on a binary stream after the base class's data.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

/**
 *
 * 2 byte integer
 *
 */
public class JMDB_smallint extends JMDBTableColumn
{
	public short mValue = 0;

	public JMDB_smallint() {}

	public JMDB_smallint(String pDefaultValue)
	{
		super();
		setFromDB(pDefaultValue);
	}

	public JMDB_smallint(short pDefaultValue)
	{
		super();
		set(pDefaultValue);
	}

	public short get()
	{
		// A null column reads as -1, the same as a stored -1, so check mIsNull to tell them apart.
		return mIsNull ? -1 : mValue;
	}

	public void set(short pValue)
	{
		mIsNull = false;
		mValue = pValue;
	}

	@Override
	public void setFromDB(String pValue)
	{
		// Null text gives null and empty text gives 0; Short.parseShort throws outside -32768 to
		// 32767, so 40000 fails.
		if (pValue == null)
			setNull();
		else if (pValue.length() <= 0)
			set((short)0);
		else
			set(Short.parseShort(pValue));
	}

	@Override
	public void read(final IJMStreamReader sr) throws IOException
	{
		super.read(sr);
		if (!mIsNull)
			mValue = sr.readShort();
	}

	@Override
	public void write(final IJMStreamWriter sw) throws IOException
	{
		super.write(sw);
		if (!mIsNull)
			sw.writeShort(mValue);
	}

	@Override
	public String toString() { return String.valueOf(mValue); }

	@Override
	public String getSerializedString() { return toString(); }
}
