/*
 * Console log backend for the server. Debug lines go to standard output; errors go to standard
 * error or, with colour enabled, to standard output prefixed with an ANSI red-on-black code.
 * Caught exceptions are always printed and uncaught ones only while debugging. Both are formatted
 * by JMExceptionManager_Server.toLog and handed to report.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.IJMLogWrapper;
import com.cyrelix.lib.core.JMLog;

public class JMLogWrapper_Server implements IJMLogWrapper{

	public static final String BC_White_Black = "\u001B[37;40m";
	public static final String BC_Yellow_Black = "\u001B[33;40m";
	public static final String BC_Blue_Black = "\u001B[34;40m";
	public static final String BC_Red_Black = "\u001B[31;40m";
	
	public static final int SIZE_ExceptionMessage = 1000;
	public static final int SIZE_StackTrace = 10000;
	
	/**
	 * When true, each line is prefixed with an ANSI colour escape.
	 */
	private boolean mWithBC = false;
	
	
	public JMLogWrapper_Server(boolean pWithBC) {
		mWithBC = pWithBC;
	}

	@Override
	public void d(String pLog) {
		if (mWithBC){
			System.out.println(BC_White_Black + pLog);
		}else{
			System.out.println(pLog);
		}
		
	}

	@Override
	public void e(String pLog) {
		
		if (mWithBC){
			System.out.println(BC_Red_Black + pLog);
		}else{
			System.err.println(pLog);
		}
		
	}

	@Override
	public void ex(Throwable e, String msg) {
		
		e(msg);
		e(JMLog.getStackTrace(e));
		
		report("CaughtException", JMExceptionManager_Server.toLog(e, msg));    	
	
	}

	@Override
	public void uex(Throwable e, String msg) {
		
		if (JMLog.isDebugging()){
			
			e(msg);
			e(JMLog.getStackTrace(e));   
			
		}

        report("UncaughtException", JMExceptionManager_Server.toLog(e, msg));      	
		
	}

	@Override
	public void report(String pDelimiter, String pLog) {

		
	}

	@Override
	public String getCurrentThreadStackTrace() {

		StringBuilder sb = new StringBuilder();

		// Each frame becomes its toString plus a newline, starting from the top of the current
		// thread's stack.
		for (int i = 0; i < Thread.currentThread().getStackTrace().length; i++) {
			sb.append(Thread.currentThread().getStackTrace()[i].toString() + "\n");
		}

		return sb.toString();
	
	}

}
