/*
 * Nullable date-time column backed by a single JMDate that every setter updates in place through
 * setTime. It is streamed as a null flag followed, when not null, by the time as a long.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.IOException;
import java.util.Date;

public class JMDB_datetime extends JMDBTableColumn {
	/**
	 * Never replaced, only mutated, so any reference returned by get() stays live.
	 */
	public JMDate mValue = new JMDate();

	public JMDB_datetime() {
	}

	public JMDB_datetime(long pDefaultValue) {
		set(pDefaultValue);
	}

	/**
	 * Any Throwable from parsing is logged, and the column becomes non-null at time 0.
	 */
	public JMDB_datetime(String pDefaultValue) {
		try {
			set(JMProject.getProject().parseFromDateTimeFormat(pDefaultValue));
		} catch (Throwable e) {
			JMLog.uex(e);
			set(0L);
		}
	}

	/**
	 * Returns the internal object itself, so changes made through it change this column.
	 */
	public JMDate get() {
		return this.mIsNull ? null : this.mValue;
	}

	public void set(long pValue) {
		this.mIsNull = false;
		this.mValue.setTime(pValue);
	}

	/**
	 * Copies the time value instead of keeping pValue, so later changes to pValue leave this
	 * column alone.
	 */
	public void set(JMDate pValue) {
		if (pValue == null) {
			setNull();
		} else {
			this.mIsNull = false;
			this.mValue.setTime(pValue.getTime());
		}
	}

	public void set(Date pValue) {
		if (pValue == null) {
			setNull();
		} else {
			this.mIsNull = false;
			this.mValue.setTime(pValue.getTime());
		}
	}

	@Override
	public void setFromDB(String pValue) {
		throw new IllegalStateException("아직 미구현");
	}

	@Override
	public void read(IJMStreamReader sr) throws IOException {
		super.read(sr);
		if (!this.mIsNull)
			this.mValue.setTime(sr.readLong());
	}

	@Override
	public void write(IJMStreamWriter sw) throws IOException {
		super.write(sw);
		if (!this.mIsNull)
			sw.writeLong(this.mValue.getTime());
	}

	/**
	 * Formats mValue whether or not the column is null.
	 */
	@Override
	public String toString() {
		return this.mValue.toStringForDateTime();
	}

	@Override
	public String getSerializedString() {
		return toString();
	}
}
