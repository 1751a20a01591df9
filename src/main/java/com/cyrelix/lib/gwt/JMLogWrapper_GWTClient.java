/*
 * Log backend for the GWT client: debug and error lines go to the client project only while JMLog
 * debugging is on. Exceptions are flattened into parallel lists of messages and stack traces, then
 * sent through JMProject_GWTClient.onException tagged as caught or uncaught. The private ex builds
 * the lists, and the public ex and uex differ only in the tag. Reports go straight to the project.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.UmbrellaException;
import com.cyrelix.lib.core.IJMLogWrapper;
import com.cyrelix.lib.core.JMLog;

import java.util.List;
import java.util.Vector;

final class JMLogWrapper_GWTClient implements IJMLogWrapper{

	@Override
	public void d(String pLog) {
		
		if (JMLog.isDebugging()){
			JMProject_GWTClient.getClient().logd(pLog);
		}
		
		
	}

	@Override
	public void e(String pLog) {

		if (JMLog.isDebugging()){
			JMProject_GWTClient.getClient().loge(pLog);
		}

		
	}

	/**
	 * For an UmbrellaException each direct cause is recorded, but not the causes of those causes.
	 * Any other throwable is recorded first, then its cause chain down to the root, so A caused by
	 * B gives messages [A, B].
	 */
	private void ex(Throwable e, String msg, List<String> lStackMessages, List<StackTraceElement[]> lStackTraces){
		
		if (JMLog.isDebugging()){
			e(msg);
			e.printStackTrace();
		}
		
        if ((Object) e instanceof UmbrellaException) {
          UmbrellaException ue = (UmbrellaException)(Object)e;
          for (Throwable l : ue.getCauses()) {
            lStackMessages.add(l.getMessage());
			lStackTraces.add(l.getStackTrace());
          }
        }else{
        	lStackMessages.add(e.getMessage());
			lStackTraces.add(e.getStackTrace());
			
			while (e.getCause() != null){
				e = e.getCause();
				lStackMessages.add(e.getMessage());
				lStackTraces.add(e.getStackTrace());
			}
			
        }
		
	}
	
	
	@Override
	public void ex(Throwable e, String msg) {

		List<String> lStackMessages = new Vector<String>();
		List<StackTraceElement[]> lStackTraces = new Vector<StackTraceElement[]>();
		
		ex(e, msg, lStackMessages, lStackTraces);
		
		// The list is empty only when an UmbrellaException has no causes, and then nothing is
		// sent.
		if (lStackMessages.size() > 0){
			
			JMProject_GWTClient.onException(
					"CaughtException", 
					msg,
					GWT.getModuleName(),
					GWT.getPermutationStrongName(),
					lStackMessages, 
					lStackTraces);

		}
		
	}

	@Override
	public void uex(Throwable e, String msg) {
			
		List<String> lStackMessages = new Vector<String>();
		List<StackTraceElement[]> lStackTraces = new Vector<StackTraceElement[]>();
		
		ex(e, msg, lStackMessages, lStackTraces);
		
		if (lStackMessages.size() > 0){
			
			JMProject_GWTClient.onException(
					"UncaughtException", 
					msg,
					GWT.getModuleName(),
					GWT.getPermutationStrongName(),
					lStackMessages, 
					lStackTraces);

		}
			
	}

	@Override
	public void report(String pDelimiter, String pLog) {

		JMProject_GWTClient.report(pDelimiter, pLog);
		
	}

	@Override
	public String getCurrentThreadStackTrace() {
		// Stack traces of the current thread are not gathered on the client, so callers get an
		// empty string.
		return "";
	}

}
