/*
 * Contract a GWT client project fulfils so the static facade can send messages over RPC and pass
 * on exceptions, reports and log lines.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.structure.message.JMM;

import java.util.List;

public interface IJMProject_GWTClient extends IJMProject{

	public <T extends JMM> void sendJMM(T pCall, AsyncCallback<T> pCallback);

	/**
	 * Receives one message and one stack trace for each collected throwable, with the two lists in
	 * matching order.
	 */
	public void onException(String pDelimiter, String msg, String moduleName, String permutationStrongName, List<String> pStackMessages, List<StackTraceElement[]> pStackTraces);
	

	public void report(String pDelimiter, String pLog);
	
	public void logd(String pLog);
	public void loge(String pLog);

}
