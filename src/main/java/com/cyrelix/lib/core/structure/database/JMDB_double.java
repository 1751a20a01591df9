/*
 * Nullable double column, streamed as a null flag followed, when not null, by the double. Its text
 * constructor goes through setFromDB.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_double extends JMDBTableColumn {
	public double mValue = 0.0D;

	public JMDB_double() {

	}

	public JMDB_double(double pDefaultValue) {
		set(pDefaultValue);
	}

	public JMDB_double(String pDefaultValue) {
		setFromDB(pDefaultValue);
	}

	/**
	 * Returns -1.0 for null, so callers must check isNull to tell it apart from a stored -1.0.
	 */
	public double get() {
		return this.mIsNull ? -1.0D : this.mValue;
	}

	public void set(double pValue) {
		this.mIsNull = false;
		this.mValue = pValue;
	}

	/**
	 * Null text gives SQL null and empty text gives 0.0. Other text goes to Double.parseDouble, so
	 * "1e3" gives 1000.0 and "abc" throws NumberFormatException.
	 */
	@Override
	public void setFromDB(String pValue) {
		if (pValue == null) {
			setNull();
		} else if (pValue.length() <= 0) {
			set(0.0D);
		} else {
			set(Double.parseDouble(pValue));
		}
	}

	@Override
	public void read(IJMStreamReader sr) throws IOException {
		super.read(sr);
		if (!this.mIsNull) {
			this.mValue = sr.readDouble();
		}
	}

	@Override
	public void write(IJMStreamWriter sw) throws IOException {
		super.write(sw);
		if (!this.mIsNull) {
			sw.writeDouble(this.mValue);
		}
	}

	/**
	 * String.valueOf prints whole numbers with a trailing .0, as in 5.0, and prints mValue even
	 * while the column is null.
	 */
	@Override
	public String toString() {
		return String.valueOf(this.mValue);
	}

	@Override
	public String getSerializedString() {
		return toString();
	}
}
