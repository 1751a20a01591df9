/*
 * Sends one JMM through the client project and reports back to an optional listener. On success
 * the paging fields from the reply are copied into the sent message, and the reply itself is
 * passed on. On failure the sent message is marked with result code -1 and the error text, and
 * that message is passed on instead.
 */
package com.cyrelix.lib.gwt.messenger;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.gwt.JMProject_GWTClient;

public class JMMSender_GWTClient<T extends JMM>{

	protected T mJMM = null;
	
	private OnJMMResultListener<T> mResultListener = null;
	
	
	public JMMSender_GWTClient(T pJMM) {
		
		init(pJMM);
		
	}	
	
	private void init(T pJMM){
		
		
		mJMM = pJMM;
		
	}
	
	public void start(){

		JMProject_GWTClient.sendJMM(mJMM, new AsyncCallback<T>() {
			
			@Override
			public void onSuccess(T result) {
				
				mJMM.List_Call_LimitFrom = result.List_Call_LimitFrom;
				mJMM.List_Call_ListMaxCount = result.List_Call_ListMaxCount;
				mJMM.List_Reply_DontMore = result.List_Reply_DontMore;

				if (mResultListener!=null){
					mResultListener.onResult(result);
				}
				
			}
			
			@Override
			public void onFailure(Throwable caught) {
				
		    	JMLog.ex(caught);

		    	mJMM.Reply_ZZ_ResultCode = -1;
		    	mJMM.Reply_ZZ_ResultMessage = caught.getMessage();
		    	
		    	if (mResultListener!=null){
					mResultListener.onResult(mJMM);
				}
		    	
			}
		});

	}


	
	
	/**
	 * Returns this so a listener can be chained before start(); set it before the reply arrives or
	 * the result is not delivered.
	 */
	public JMMSender_GWTClient<T> setResultListener(OnJMMResultListener<T> pListener){
		mResultListener = pListener;
		return this;
	}

	
}
