package com.cyrelix.lib.core.structure.message;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * A message of the JMM protocol: a call and its reply in one object. A subclass declares its request fields with the
 * prefix {@code Call_} and its reply fields with {@code Reply_}; a list reply is a {@code JMVector} field named
 * {@code Reply_List_*}, paged from {@link #List_Call_LimitFrom} by {@link #getListMaxCount()} items.
 */
@SuppressWarnings("serial")
public abstract class JMM extends JMStructure {
	public int Reply_ZZ_ResultCode = 0;
	public String Reply_ZZ_ResultMessage = "";

	/**
	 * The index of the first item asked for. With 20 per page, the third page starts at 40.
	 */
	public int List_Call_LimitFrom = 0;
	public int List_Call_ListMaxCount = 0;
	public boolean List_Reply_DontMore = false;

	public JMM() {
	}

	/**
	 * The page size of a list message (a subclass sets {@link #List_Call_ListMaxCount}); 0 for a message without a list.
	 */
	public int getListMaxCount() {
		// Subclasses may override it instead of setting the field.
		return List_Call_ListMaxCount;
	}
}
