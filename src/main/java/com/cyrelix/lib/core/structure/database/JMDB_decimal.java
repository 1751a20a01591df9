/*
 * Nullable double column for decimal values, streamed as a null flag followed, when not null, by
 * the double.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_decimal extends JMDBTableColumn {
	public double mValue = 0.0D;

	public JMDB_decimal() {
	}

	public JMDB_decimal(double pDefaultValue) {
		set(pDefaultValue);
	}

	/**
	 * -1.0 stands for null, so callers must check isNull to tell it apart from a stored -1.0.
	 */
	public double get() {
		return this.mIsNull ? -1.0D : this.mValue;
	}

	public void set(double pValue) {
		this.mIsNull = false;
		this.mValue = pValue;
	}

	/**
	 * Unlike JMDB_double, empty text goes straight to Double.parseDouble, which throws
	 * NumberFormatException.
	 */
	@Override
	public void setFromDB(String pValue) {
		if (pValue == null) setNull(); else set(Double.parseDouble(pValue));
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

	@Override
	public String toString() {
		return String.valueOf(this.mValue);
	}

	@Override
	public String getSerializedString() {
		return toString();
	}
}
