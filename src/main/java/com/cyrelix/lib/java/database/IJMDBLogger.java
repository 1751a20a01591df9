/*
 * Accepts text messages, throwables and a boolean bad-status flag.
 */
package com.cyrelix.lib.java.database;

public interface IJMDBLogger {

	public void log(String pString);

	public void log(Throwable e);

	public void setBadStatus(boolean pBoolean);

}
