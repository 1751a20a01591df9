/*
 * Nullable boolean column, streamed as a null flag followed, when not null, by the boolean.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_bit extends JMDBTableColumn {
	public boolean mValue = false;

	public JMDB_bit() {

	}

	public JMDB_bit(String pDefaultValue) {
		setFromDB(pDefaultValue);
	}

	public JMDB_bit(boolean pDefaultValue) {
		set(pDefaultValue);
	}

	/**
	 * A null column reads as false, which only isNull can tell apart from a stored false.
	 */
	public boolean get() {
		return this.mIsNull ? false : this.mValue;
	}

	public void set(boolean pValue) {
		this.mIsNull = false;
		this.mValue = pValue;
	}

	/**
	 * Any text containing the character 1 counts as true, so "1" and "10" give true, while "0" and
	 * the empty string give false.
	 */
	@Override
	public void setFromDB(String pValue) {
		if (pValue == null) {
			setNull();
		} else if (pValue.contains("1")) {
			set(true);
		} else {
			set(false);
		}
	}

	@Override
	public void read(IJMStreamReader sr) throws IOException {
		super.read(sr);
		if (!this.mIsNull)
			this.mValue = sr.readBoolean();
	}

	@Override
	public void write(IJMStreamWriter sw) throws IOException {
		super.write(sw);
		if (!this.mIsNull) {
			sw.writeBoolean(this.mValue);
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
