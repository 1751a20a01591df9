/*
 * Holds a time in milliseconds and reads or changes its calendar fields through a fresh Calendar
 * in the default time zone. Each setter changes only that field and then recomputes the
 * milliseconds.
 */
package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.structure.JMStructure;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A point in time (milliseconds since 1970), read and set by its calendar fields in the local time zone; the month is 1-based.
 */
public class JMDate extends JMStructure {
	private long mTime;

	public JMDate() {
		this(getCurrentTime());
	}

	public JMDate(long pTime) {
		mTime = pTime;
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	public static String getCurrentDateTimeString() {
		return new JMDate().toStringForDateTime();
	}

	public long getTime() {
		return mTime;
	}

	public void setTime(long pTime) {
		mTime = pTime;
	}

	public void updateToCurrentTime() {
		mTime = getCurrentTime();
	}

	public String format(String pPattern) {
		// A new SimpleDateFormat is built on each call, using the default locale and time zone.
		return new SimpleDateFormat(pPattern).format(new Date(mTime));
	}

	public String toStringForDateTime() {
		return format("yyyy-MM-dd HH:mm:ss");
	}

	private Calendar getCalendar() {
		Calendar lCalendar = Calendar.getInstance();
		lCalendar.setTimeInMillis(mTime);
		return lCalendar;
	}

	private void set(int pField, int pValue) {
		Calendar lCalendar = getCalendar();
		// Calendar is lenient by default, so an out-of-range value rolls over: setting day 32 in
		// January gives February 1.
		lCalendar.set(pField, pValue);
		mTime = lCalendar.getTimeInMillis();
	}

	public int getYear() {
		return getCalendar().get(Calendar.YEAR);
	}

	public void setYear(int pYear) {
		set(Calendar.YEAR, pYear);
	}

	public int getMonth() {
		// Calendar.MONTH counts from 0, so January is returned as 1 and setMonth(1) stores 0.
		return getCalendar().get(Calendar.MONTH) + 1;
	}

	public void setMonth(int pMonth) {
		set(Calendar.MONTH, pMonth - 1);
	}

	public int getDayOfMonth() {
		return getCalendar().get(Calendar.DAY_OF_MONTH);
	}

	public void setDayOfMonth(int pDayOfMonth) {
		set(Calendar.DAY_OF_MONTH, pDayOfMonth);
	}

	public int getHour() {
		return getCalendar().get(Calendar.HOUR_OF_DAY);
	}

	public void setHour(int pHour) {
		set(Calendar.HOUR_OF_DAY, pHour);
	}

	public int getMinute() {
		return getCalendar().get(Calendar.MINUTE);
	}

	public void setMinute(int pMinute) {
		set(Calendar.MINUTE, pMinute);
	}

	public void setSecond(int pSecond) {
		set(Calendar.SECOND, pSecond);
	}
}
