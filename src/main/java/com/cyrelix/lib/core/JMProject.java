/*
 * Keeps one process-wide IJMProject in a static field; getProject returns null until setProject is
 * called, which isInitialized reports.
 */
package com.cyrelix.lib.core;

public class JMProject {
	public enum ProjectType {
		AndroidApp,
		Server,
		GWTClient,
		GWTServer,;
	}

	protected static boolean isAllowed(String pClassName) {
	    // Accepts every class name.
	    return true;
	}
	
	private static IJMProject sProject = null;
	
	public static void setProject(IJMProject pProject) {
		sProject = pProject;
	}
	
	public static IJMProject getProject() {
		return sProject;
	}

	public static boolean isInitialized() {
		return sProject != null;
	}
}
