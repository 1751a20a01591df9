/*
 * Holds one enum constant as a nullable table column. Database text enters through setFromDB,
 * which turns a name into a constant and leaves the column null if that fails. read and write
 * carry the constant's name after the base class's data, and only when the column is not null.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_enum<T extends Enum<T>> extends JMDBTableColumn
{
	/**
	 * Transient, so it can be null after Java serialization; read then takes the enum type from
	 * the current value.
	 */
	private transient Class<T> mClass = null;
	public T mValue = null;

	public JMDB_enum() {}

	public JMDB_enum(Class<T> pClass)
	{
		super();
		mClass = pClass;
	}

	public JMDB_enum(Class<T> pClass, String pDefaultValue)
	{
		this(pClass);
		setFromDB(pDefaultValue);
	}

	public JMDB_enum(Class<T> pClass, T pDefaultValue)
	{
		this(pClass);
		set(pDefaultValue);
	}

	public T get()
	{
		return mIsNull ? null : mValue;
	}

	public void set(T pValue)
	{
		if (pValue == null)
			setNull();
		else
		{
			mIsNull = false;
			mValue = pValue;
		}
	}

	@Override
	public void setFromDB(String pValue)
	{
		mIsNull = false;
		// A null or unknown name makes the lookup throw; the error is logged and the column
		// becomes null instead of passing it on.
		try
		{
			// Country and language names use their own lookup, with ZZ as the fallback.
			if (mClass == JMCountry.class)
				mValue = (T)JMCountry.getValue(pValue, JMCountry.ZZ);
			else if (mClass == JMLanguage.class)
				mValue = (T)JMLanguage.getValue(pValue, JMLanguage.ZZ);
			else
				mValue = Enum.valueOf(mClass, pValue);
		}
		catch (Throwable e)
		{
			JMLog.lib("setFromDB\nEnum:" + mClass.getName() + "\nValue:" +
				pValue + "\nMessage:" + e.getMessage() + "\nStackTrace:" +
				JMLog.getStackTrace(e));
			setNull();
		}
	}

	public void set(String pValue) { setFromDB(pValue); }

	@Override
	public void read(final IJMStreamReader sr) throws IOException
	{
		super.read(sr);
		if (!mIsNull)
			mValue = Enum.valueOf(mClass != null ? mClass : mValue.getDeclaringClass(), sr.readUTF());
	}

	@Override
	public void write(final IJMStreamWriter sw) throws IOException
	{
		super.write(sw);
		if (!mIsNull)
			sw.writeUTF(mValue.name());
	}

	@Override
	public String toString() { return mValue != null ? mValue.name() : "null"; }

	@Override
	public String getSerializedString() { return toString(); }
}
