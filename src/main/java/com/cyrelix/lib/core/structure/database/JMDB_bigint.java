/*
 * Nullable long column, streamed as a null flag followed, when not null, by the long.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_bigint extends JMDBTableColumn {
	public long mValue = 0L;

	/**
	 * Left null, with mValue at 0 until a set call.
	 */
	public JMDB_bigint() {

	}

	public JMDB_bigint(long pDefaultValue) {
		set(pDefaultValue);
	}

	public JMDB_bigint(String pDefaultValue) {
		setFromDB(pDefaultValue);
	}

	/**
	 * Returns -1 for null, so callers must check isNull to tell null apart from a stored -1.
	 */
	public long get() {
		return this.mIsNull ? -1L : this.mValue;
	}

	public void set(long pValue) {
		this.mIsNull = false;
		this.mValue = pValue;
	}

	public void set(IJMDB_bigint pIJMDB_bigint) {
		set(pIJMDB_bigint.getJMDB_bigint());
	}

	/**
	 * Null text gives SQL null and empty text gives 0. Any other text goes to Long.parseLong,
	 * which throws NumberFormatException for input like "12a".
	 */
	@Override
	public void setFromDB(String pValue) {
		if (pValue == null) {
			setNull();
		} else if (pValue.length() <= 0) {
			set(0L);
		} else {
			set(Long.parseLong(pValue));
		}
	}

	@Override
	public void read(IJMStreamReader sr) throws IOException {
		super.read(sr);
		if (!this.mIsNull) {
			this.mValue = sr.readLong();
		}
	}

	@Override
	public void write(IJMStreamWriter sw) throws IOException {
		super.write(sw);
		if (!this.mIsNull) {
			sw.writeLong(this.mValue);
		}
	}

	/**
	 * Prints mValue even while the column is null, so a null column shows its last value, or 0.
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
