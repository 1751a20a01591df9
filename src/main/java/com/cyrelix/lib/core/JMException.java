package com.cyrelix.lib.core;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.Serializable;

/**
 * Fields are public and start non-null, so toLog prints "unknown" or empty text for any field left
 * unset.
 */
@SuppressWarnings("serial")
public final class JMException extends JMStructure implements Serializable {
	/**
	 * (필수) APP의 Version 및 기타 정보
	 */
	public String mAppInfo = "unknown";
	/**
	 * (필수) Client Platform 정보
	 */
	public String mClientPlatform = "unknown";
	/**
	 * (필수) Exception에 대한 정보
	 */
	public String mExceptionMessage = "";
	/**
	 * (필수) Thread에 대한 StackTrace Dump 정보
	 */
	public String mStackTrace = "";
	/**
	 * (필수) Exception이 발생된 시간
	 */
	public JMDate mExceptionTime = new JMDate();

	/**
	 * The message and the stack trace start on lines after their headers, because both can span
	 * several lines.
	 */
	public String toLog() {
		return "\n"
		    + "   === AppPackage       - " + mAppInfo + "\n"
		    + "   === ClientPlatform   - " + mClientPlatform + "\n"
		    + "   === ExceptionTime    - " + mExceptionTime.format("yyyy-MM-dd HH:mm:ss") + "\n"
		    + "   === ExceptionMessage \n" + mExceptionMessage + "\n"
		    + "   === StacTrace        \n" + mStackTrace + "\n";
	}

}
