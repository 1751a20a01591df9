/*
 * Static entry point for the GWT client. init_NoJMM registers the client project, then wires
 * JMLog, JMStructure and the exception manager to client implementations. The other methods
 * forward to the registered project. Forwarding calls are silently dropped until JMProject reports
 * it is initialized, so messages and exception reports sent earlier are lost.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWrapper;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;

import java.io.IOException;
import java.util.List;

public final class JMProject_GWTClient extends JMProject{
	
	
	public static IJMProject_GWTClient getClient(){
		// Throws ClassCastException if the registered project does not implement
		// IJMProject_GWTClient.
		return (IJMProject_GWTClient) JMProject.getProject();
	}
	
	public static <T extends JMM> void sendJMM(T pCall, AsyncCallback<T> pCallback){
		if (JMProject.isInitialized()){
			getClient().sendJMM(pCall, pCallback);
		}
	}
	

	public static void onException(String pDelimiter, String msg, String moduleName, String permutationStrongName, List<String> pStackMessages, List<StackTraceElement[]> pStackTraces){
		if (JMProject.isInitialized()){
			getClient().onException(pDelimiter, msg, moduleName, permutationStrongName, pStackMessages, pStackTraces);
		}
		
	}	
	
	
	public static void init_NoJMM(IJMProject_GWTClient pProject, String pLogTag, boolean pDebugging){
		
		// Nothing is set up unless isAllowed accepts the project's class name.
		if (isAllowed(pProject.getClass().getName())){
			// Set first because the log wrapper created next forwards through getClient.
			JMProject.setProject(pProject);
			
			JMLog.init(pLogTag, pDebugging, new JMLogWrapper_GWTClient());
			
			// Stream, JSON and reflective class lookup are refused with IOException on the client;
			// only the assignability check and the no-op onConstruct work.
			JMStructure.init(new IJMStreamWrapper() {
				
				@Override
				public void write(IJMStreamReadWrite obj, IJMStreamWriter sw) throws IOException {
					throw new IOException("GWT dont call this method.");
				}
				
				@Override
				public void read(IJMStreamReadWrite obj, IJMStreamReader sr) throws IOException {
					throw new IOException("GWT dont call this method.");
				}
				
				@Override
				public boolean isAssignableFrom(Class<?> pOrg, Class<?> pTarget) {
					
					
					// Walks pOrg and its superclasses comparing for equality, so interfaces never
					// match: ArrayList against AbstractList is true, but against List it is false.
					// A null target or null origin gives false.
					if (pTarget != null){

						Class<?> checkCls = pOrg;
						while (checkCls != null){

							if (checkCls.equals(pTarget)){
								return true;
							}

							checkCls = checkCls.getSuperclass();
						}

					}

					return false;
				}
				

				@Override
				public void onConstruct(IJMStreamReadWrite obj) {}
		        
		        @Override
				public Class<?> forName(String pClassName) throws IOException {
					throw new IOException("GWT dont call this method.");
				}
				
				@Override
				public String getSerializedString(IJMStreamReadWrite obj) throws IOException {
					throw new IOException("GWT dont call this method.");
				}

				@Override
				public void fromJSON(IJMStreamReadWrite pObject,
						String pJSON, String[] pFieldPrefix) throws IOException {
					throw new IOException("GWT dont call this method.");
				}

				@Override
				public String toJSON(IJMStreamReadWrite obj,
						String[] pFieldPrefix, int pIndentFactor) throws IOException {
					throw new IOException("GWT dont call this method.");
				}
			});
			
			
			
			// Installed last, after JMLog is ready, because the handler logs through JMLog.
			JMExceptionManager_GWTClient.init();
			
		}
	
		
	}

	public static void report(String pDelimiter, String pLog){
		
		if (JMProject.isInitialized()){
			getClient().report(pDelimiter, pLog);
		}
		
	}


}
