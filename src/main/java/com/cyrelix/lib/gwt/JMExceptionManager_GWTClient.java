/*
 * Installs a GWT uncaught exception handler that logs the error and hands it to JMLog.uex. It also
 * formats client exceptions through the shared JMExceptionManager.toLog, using fixed client
 * labels.
 */
package com.cyrelix.lib.gwt;

import com.google.gwt.core.client.GWT;
import com.cyrelix.lib.core.JMExceptionManager;
import com.cyrelix.lib.core.JMLog;

final class JMExceptionManager_GWTClient extends JMExceptionManager {
	
	
	private static GWT.UncaughtExceptionHandler sDefaultUEH;

	static void init() {

		// sDefaultUEH stays null when GWT had no handler before, so a later call installs the
		// handler again.
		if (sDefaultUEH == null) {

			sDefaultUEH = GWT.getUncaughtExceptionHandler();
			
			GWT.setUncaughtExceptionHandler(new GWT.UncaughtExceptionHandler() {
				public void onUncaughtException(Throwable e) {

					JMLog.e("!!! UncaughtExcetion - "+e.getMessage());
					
					JMLog.uex(e);
					
				}
			});

		}

	}


	public static String toLog(Throwable ex, String msg) {
		
		
		return toLog("GWT Client", "GWT Client", ex, msg);

	}	
	
}
