package com.cyrelix.lib.core;

import com.cyrerio.smmlib.core.ISMMLogWrapper;

public interface IJMLogWrapper extends ISMMLogWrapper {	
	public static final String LogServer_DomainName = "log.corelib.example";
	public static final int LogServer_Port = 4530;

	public static final String ReportDelimiter_JMMLog = "JMMLog"; // 일반 약속된 Log

	/**
	 * Both limits count bytes, not characters, so multi-byte text fits fewer characters than the
	 * number shown.
	 */
	public static final int SIZE_ExceptionMessage = 1000; // ByteLength -- 이 길이 외에는 변경하지 말 것
	public static final int SIZE_StackTrace = 10000; // ByteLength -- 이 길이 외에는 변경하지 말 것

	public String getCurrentThreadStackTrace();

	/**
	 * pDelimiter names the kind of log, such as ReportDelimiter_JMMLog.
	 */
	public void report(String pDelimiter, String pLog);

	/**
	 * Debug 시에만 사용
	 */
	public void d(String pMessage);

	/**
	 * 시스템에 에러로 로그가 찍혀야하는 경우에 사용
	 */
	public void e(String pMessage);

	/**
	 * Exception에 대한 Wrapper.
	 * 잡히진 않았지만 보고해야 하는 Exception의 경우 사용
	 */
	public void ex(Throwable pEx, String pExceptionTitle);

	/**
	 * UncaughtException에 대한 Wrapper.
	 * RunTimeException, Exception 등의 경우 사용
	 */
	public void uex(Throwable pEx, String pExceptionTitle);

}
