/*
 * Holds a nullable 4-byte float column that is parsed from database text and written as a raw
 * float on a binary stream after the base class's data.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

/**
 *
 * 4 byte floating point
 *
 */
public class JMDB_float extends JMDBTableColumn
{
	public float mValue = 0;

	public JMDB_float() {}

	public JMDB_float(float pDefaultValue)
	{
		super();
		set(pDefaultValue);
	}

	public JMDB_float(String pDefaultValue)
	{
		super();
		setFromDB(pDefaultValue);
	}

	public float get()
	{
		// A null column reads as -1, the same as a stored -1, so check mIsNull to tell them apart.
		return mIsNull ? -1 : mValue;
	}

	public void set(float pValue)
	{
		mIsNull = false;
		mValue = pValue;
	}

	@Override
	public void setFromDB(String pValue)
	{
		// Null text makes the column null and empty text stores 0; other text goes to
		// Float.parseFloat, which throws if it cannot parse it.
		if (pValue == null)
			setNull();
		else if (pValue.length() <= 0)
			set(0);
		else
			set(Float.parseFloat(pValue));
	}

	@Override
	public void read(final IJMStreamReader sr) throws IOException
	{
		super.read(sr);
		if (!mIsNull)
			mValue = sr.readFloat();
	}

	@Override
	public void write(final IJMStreamWriter sw) throws IOException
	{
		super.write(sw);
		if (!mIsNull)
			sw.writeFloat(mValue);
	}

	@Override
	public String toString() { return String.valueOf(mValue); }

	@Override
	public String getSerializedString() { return toString(); }
}
