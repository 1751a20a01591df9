/*
 * Holds a nullable 4-byte int column that is parsed from database text and written as a raw int on
 * a binary stream after the base class's data.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

/**
 *
 * 4 byte integer
 *
 */
public class JMDB_int extends JMDBTableColumn
{
	public int mValue = 0;

	public JMDB_int() {}

	public JMDB_int(int pDefaultValue)
	{
		super();
		set(pDefaultValue);
	}

	public JMDB_int(String pDefaultValue)
	{
		super();
		setFromDB(pDefaultValue);
	}

	public int get()
	{
		// A null column reads as -1, so get() alone cannot tell null from a stored -1.
		return mIsNull ? -1 : mValue;
	}

	public void set(int pValue)
	{
		mIsNull = false;
		mValue = pValue;
	}

	@Override
	public void setFromDB(String pValue)
	{
		// Null text gives null and empty text gives 0; Integer.parseInt throws on non-numeric or
		// out-of-range text such as 3000000000.
		if (pValue == null)
			setNull();
		else if (pValue.length() <= 0)
			set(0);
		else
			set(Integer.parseInt(pValue));
	}

	@Override
	public void read(final IJMStreamReader sr) throws IOException
	{
		super.read(sr);
		if (!mIsNull)
			mValue = sr.readInt();
	}

	@Override
	public void write(final IJMStreamWriter sw) throws IOException
	{
		super.write(sw);
		if (!mIsNull)
			sw.writeInt(mValue);
	}

	@Override
	public String toString() { return String.valueOf(mValue); }

	@Override
	public String getSerializedString() { return toString(); }
}
