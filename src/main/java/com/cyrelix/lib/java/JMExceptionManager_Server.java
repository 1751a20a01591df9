/*
 * Installs a JVM-wide default uncaught exception handler once; it logs the throwable through
 * JMLog.uex and then passes it to whichever default handler was present before. Also formats
 * server exceptions with the log tag as app info.
 */
package com.cyrelix.lib.java;

import com.cyrelix.lib.core.JMExceptionManager;
import com.cyrelix.lib.core.JMLog;

final class JMExceptionManager_Server extends JMExceptionManager {
	
	
	private static String sAppInfo;
	private static Thread.UncaughtExceptionHandler sDefaultUEH = null;
	private static boolean sIsInstalled = false;

	static void init() {

		if (!sIsInstalled) {
			sIsInstalled = true;

			sDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
			
			try {

				// Reads the log tag, so JMLog must be initialized first; toLog uses this value,
				// which is null before init.
				sAppInfo = "LogTag: "+JMLog.getLogTag();

					Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
						
						@Override
						public void uncaughtException(Thread thread, Throwable ex) {

							JMLog.e("!!! UncaughtExcetion - "+ex.getMessage());
							
							
							JMLog.uex(ex);
							if (sDefaultUEH != null) {
								sDefaultUEH.uncaughtException(null, ex);
							}
							
						}
					});

			}
			catch (Throwable e) {

				// A failure here is logged but sIsInstalled stays true, so init will not retry.
				JMLog.ex(e);

			}

		}

	}


	public static String toLog(Throwable ex, String msg) {

		return toLog(sAppInfo, "Server", ex, msg);

	}	
	
}
