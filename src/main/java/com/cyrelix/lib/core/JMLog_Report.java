package com.cyrelix.lib.core;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

/**
 * Fields start non-null, so a report carrying only a delimiter still has empty log text.
 */
public class JMLog_Report extends JMStructure {
	/**
	 * (필수) Report - 접수일시
	 */
	public JMDate mReportTime = new JMDate();
	/**
	 * (필수) 구분 - 예) JMMLog
	 */
	public String mDelimiter = "";
	/**
	 * Log 내용(없어도 됨)
	 */
	public String mLog = "";
}
