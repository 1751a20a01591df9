/*
 * Holds a nullable string column that keeps at most mLength characters when mLength is positive.
 * set and setFromDB cut longer strings as they are stored, and get cuts them again. The stream
 * form is the string written after the base class's data.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

/**
 *
 * String of up to mLength characters; longer strings are cut off.
 *
 * A length of 0 or less means no limit.
 */
public class JMDB_varchar extends JMDBTableColumn
{
	public String mValue = null;
	public int mLength = -1;

	public JMDB_varchar() {}

	public JMDB_varchar(int pLength)
	{
		mLength = pLength;
	}

	public JMDB_varchar(int pLength, String pDefaultValue)
	{
		this(pLength);
		setFromDB(pDefaultValue);
	}

	public String get()
	{
		// Cutting again here covers values that skip set, such as those loaded by read or written
		// straight into the public mValue.
		return mIsNull ? null : (mLength <= 0 ? mValue : mValue.substring(0, Math.min(mValue.length(), mLength)));
	}

	public void set(String pValue)
	{
		if (pValue == null)
			setNull();
		else
		{
			mIsNull = false;
			// With mLength 5, "database" becomes "datab".
			if (mLength <= 0)
				mValue = pValue;
			else
				mValue = pValue.substring(0, Math.min(pValue.length(), mLength));
		}
	}

	@Override
	public void setFromDB(String pValue)
	{
		set(pValue);
	}

	@Override
	public void read(final IJMStreamReader sr) throws IOException
	{
		super.read(sr);
		if (!mIsNull)
			mValue = sr.readUTF();
	}

	@Override
	public void write(final IJMStreamWriter sw) throws IOException
	{
		super.write(sw);
		if (!mIsNull)
			sw.writeUTF(mValue);
	}

	@Override
	public String toString() { return mValue; }

	@Override
	public String getSerializedString() { return toString(); }
}
