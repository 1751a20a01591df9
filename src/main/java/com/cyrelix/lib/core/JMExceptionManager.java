/*
 * Turns a throwable and a message into the multi-line text of a JMException record.
 */
package com.cyrelix.lib.core;

public class JMExceptionManager {

	protected static String toLog(String pAppInfo, String pClientPlatform, Throwable ex, String msg) {

		JMException JMEx = new JMException();
		
		JMEx.mAppInfo = pAppInfo;
		JMEx.mClientPlatform = pClientPlatform;
		JMEx.mStackTrace = JMLog.getStackTrace(ex);
		JMEx.mExceptionTime.updateToCurrentTime();
		// Puts msg above the throwable's own text; ex must not be null here.
		JMEx.mExceptionMessage = msg + "\n" + ex.toString();
		
		return JMEx.toLog();

	}
}
