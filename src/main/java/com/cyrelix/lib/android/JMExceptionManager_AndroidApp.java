/*
 * Installs, once per process, a default uncaught-exception handler that logs the crash and then
 * passes it to the handler that was in place before. It also builds the app and device description
 * strings that toLog puts in front of every exception report. init must run before toLog, or those
 * strings are null.
 */
package com.cyrelix.lib.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.cyrelix.lib.core.JMExceptionManager;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

final class JMExceptionManager_AndroidApp extends JMExceptionManager {
	static Thread.UncaughtExceptionHandler sDefaultUEH = null;
	static JMVector<Object> sUEHMaps = null;
	static String sAppInfo; 
	static String sClientPlatform;

	/**
	 * @param pUncaughtAcquireMode
	 *            true 일 경우 sUEHMaps 에 항목이 있을 때만 UncaughtException 을 기록한다.
	 */
	static void init(Context pContext, boolean pUncaughtAcquireMode) {
		// sDefaultUEH also serves as the "already initialised" flag, so later init calls do
		// nothing.
		if (sDefaultUEH == null) {
			sDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
		    if (pUncaughtAcquireMode == true) {		
				// In acquire mode the vector starts empty, so uncaught exceptions are logged only
				// after something adds an entry.
				sUEHMaps = new JMVector<Object>();
			}
			try {
				PackageInfo pi = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
				sAppInfo = "PackageName: " + pi.packageName +
						" AppVersion: " + pi.versionName +
						" AppVersionCode: " + pi.versionCode;
				sClientPlatform = "Android OSVersion: " + Build.VERSION.RELEASE + " Model: " + Build.MODEL + " ExternalSD:" + JMProject_AndroidApp.isUsableSDCard();
			
				Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
					@Override
					public void uncaughtException(Thread thread, Throwable e) {
						JMLog.e("!!! UncaughtExcetion - " + e.getMessage());
						if (sUEHMaps == null) {
							JMLog.uex(e, thread.getName());
						} else if (sUEHMaps.size() > 0) {
							JMLog.uex(e, thread.getName());
						}
						// Passing the exception on lets the previous handler still run after
						// logging.
						sDefaultUEH.uncaughtException(Thread.currentThread(), e);
					}
				});
			} catch (Throwable e) {
				// sDefaultUEH is already set here, so a failure leaves the handler uninstalled and
				// init will not try again.
				JMLog.ex(e);
			}
		}
	
	}

	static String toLog(Throwable e, String pMessage) {
		return toLog(sAppInfo, sClientPlatform, e, pMessage);
	}
}
