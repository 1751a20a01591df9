/*
 * Date-only column that reuses JMDB_datetime storage and zeroes the time of day when built from
 * text.
 */
package com.cyrelix.lib.core.structure.database;

public class JMDB_date extends JMDB_datetime {
	public JMDB_date() {
	}

	public JMDB_date(long pDefaultValue) {
		super(pDefaultValue);
	}

	public JMDB_date(String pDefaultValue_yyyyMMdd) {
		set(pDefaultValue_yyyyMMdd);
	}

	public void set(String pyyyyMMdd) {
		// Must come first, because get() returns null while the column is null. Characters 0-3
		// give the year, 5-6 the month and 8-9 the day.
		this.mIsNull = false;
		get().setYear(Integer.parseInt(pyyyyMMdd.substring(0, 4)));
		get().setMonth(Integer.parseInt(pyyyyMMdd.substring(5, 7)));
		get().setDayOfMonth(Integer.parseInt(pyyyyMMdd.substring(8, 10)));
		get().setHour(0);
		get().setMinute(0);
		get().setSecond(0);
	}
}
