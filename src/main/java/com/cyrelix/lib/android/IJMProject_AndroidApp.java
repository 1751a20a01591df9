/*
 * Android side of the project: sends a JMM to a given server, supplies the app Context, default
 * activity and content classes and a login view, and reports login state.
 */
package com.cyrelix.lib.android;

import android.content.Context;
import android.view.View;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.structure.message.JMM;

public interface IJMProject_AndroidApp extends IJMProject {
	/**
	 * JMMSender calls this once per attempt and retries while it returns false.
	 */
	public boolean sendJMM(JMM pJMM, String pServer_Domain, String pServer_IP,  int pServer_Port,  int pTimeOut, int pRetryCount);
	public Context getAppContext();
	
	public abstract Class<? extends MLActivity> getDefaultActivityClass();
	public abstract Class<? extends MLContent> getDefaultMLContentClass();
	public abstract View getLoginLayout(MLContent pCommand);

	public boolean isLogined();
}
