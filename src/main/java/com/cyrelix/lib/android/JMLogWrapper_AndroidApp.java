/*
 * Sends JMLog output to Android Log. Debug and error text is written only while
 * JMLog.isDebugging(). Caught and uncaught exceptions are always passed to JMLog.report with the
 * app and device text.
 */
package com.cyrelix.lib.android;

import android.util.Log;

import com.cyrelix.lib.core.IJMLogWrapper;
import com.cyrelix.lib.core.JMLog;

final class JMLogWrapper_AndroidApp implements IJMLogWrapper{
	/**
	 * Picks the stack frame of the code that logged, so it depends on how many calls lie between
	 * that code and d.
	 */
	private static final int StackElementIndex = 4;

	@Override
	public void d(String pLog) {
		if (JMLog.isDebugging()) {
			String cls = Thread.currentThread().getStackTrace()[StackElementIndex].getClassName();
			String className = cls.substring(cls.lastIndexOf(".") + 1);
			Log.d(JMLog.getLogTag(), String.format("%-40s - %s", 
					String.format("%s.%s:%d", 
							className,
							Thread.currentThread().getStackTrace()[StackElementIndex].getMethodName(),
							Thread.currentThread().getStackTrace()[StackElementIndex].getLineNumber()),
							pLog));
		}
	}

	@Override
	public void e(String pLog) {
		if (JMLog.isDebugging()) {
			Log.e(JMLog.getLogTag(), pLog);
		}
	}

	@Override
	public void ex(Throwable e, String pMessage) {
		if (JMLog.isDebugging()) {
			e(pMessage);
			e(JMLog.getStackTrace(e));
		}
        // Runs even when not debugging, so exceptions are reported in release builds too.
        JMLog.report("CaughtException", JMProject_AndroidApp.toLog(e, pMessage));
	}

	@Override
	public void uex(Throwable e, String pMessage) {
		if (JMLog.isDebugging()) {
			e(pMessage);
			e(JMLog.getStackTrace(e));
		}
        JMLog.report("UncaughtException", JMProject_AndroidApp.toLog(e, pMessage));
	}

	@Override
	public void report(String pDelimiter, String pLog) {
	}

	@Override
	public String getCurrentThreadStackTrace() {
		StringBuilder sb = new StringBuilder();
		
		// Adds one line per frame, including the frames of this method itself.
		for (int i = 0; i < Thread.currentThread().getStackTrace().length; i++) {
			sb.append(Thread.currentThread().getStackTrace()[i].toString() + "\n");
		}
		
		return sb.toString();
	}
}
