package com.cyrelix.lib.android;

import android.app.Application;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrerio.smmlib.android.SMM_Tool_App;

/**
 * The Android project of the in-house library: SMM_Tool_App under its former name, with what the library's callers
 * read and SMM_Tool_App lacks (the app as IJMProject_AndroidApp, the exception log).
 */
public class JMProject_AndroidApp extends SMM_Tool_App {

	public static void init(IJMProject_AndroidApp pProject, Application pApplication, String pLogTag, boolean pDebugging, boolean pUncaughtAcquireMode) {
		// Nothing is set unless isAllowed accepts the project's class name.
		if (isAllowed(pProject.getClass().getName())) {
			// The project and application are set before the log and exception manager are
			// started.
			JMProject.setProject(pProject);
			setApplication(pApplication);
			JMLog.init(pLogTag, pDebugging, new JMLogWrapper_AndroidApp());
			JMExceptionManager_AndroidApp.init(pApplication, pUncaughtAcquireMode);
		}
	}

	public static IJMProject_AndroidApp getApplication() {
		// The cast fails unless init() set an IJMProject_AndroidApp.
		return (IJMProject_AndroidApp) JMProject.getProject();
	}

	public static String toLog(Throwable pThrowable, String pMessage) {
		return JMExceptionManager_AndroidApp.toLog(pThrowable, pMessage);
	}
}
