/*
 * Declares the host project's language, text formatting and date-time string parsing.
 */
package com.cyrelix.lib.core;

import java.util.Date;

public interface IJMProject {
	public JMLanguage getLanguage();

	public String format(String pTextFormat, Object... pFormatArgs);

	public Date parseFromDateTimeFormat(String pStr) throws Exception;	
}
