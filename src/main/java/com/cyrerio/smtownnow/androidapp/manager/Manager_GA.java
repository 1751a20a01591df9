/*
 * Sends screen views and events to Google Analytics through one lazily created tracker. getTracker
 * builds the tracker on first use, caches it in mTrackers under APP_TRACKER and routes SDK log
 * messages into log(). sendScreenView records the screen name in sLastScreenName, so later
 * sendEvent calls report events against the screen shown last.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

import java.util.HashMap;

public class Manager_GA extends Application
{
	// ===========================================================
	// Enum
	// ===========================================================

	public enum TrackerName
	{
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	// ===========================================================
	// Static Variables
	// ===========================================================

	public static HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

	private static final String MGATRACKID = "UA-00000000-0";
	private static String sLastScreenName = "/All";
	
	static void log(String pLog)
	{
	}

	// ===========================================================
	// Static Methods
	// ===========================================================

	synchronized private static Tracker getTracker(Context pContext)
	{
		// Synchronized so that concurrent first calls through this method create only one tracker;
		// later calls return the cached one.
		if(!mTrackers.containsKey(TrackerName.APP_TRACKER))
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(pContext);

			log("setLocalDispatchPeriod " + JMLog.isDebugging());
			if(JMLog.isDebugging() == true)
			{
				log("setLocalDispatchPeriod");

				// In debug builds, hits are dispatched every second instead of at the SDK's
				// default period.
				GoogleAnalytics.getInstance(pContext).setLocalDispatchPeriod(1);
			}
			// Each logger callback prefixes its level and forwards the message to log();
			// setLogLevel ignores its argument, and getLogLevel always returns 0.
			analytics.setLogger(new Logger()
			{
				@Override
				public void error(String pError)
				{
					log("error:" + pError);
				}

				@Override
				public void error(Exception pException)
				{
					log("Exception:" + pException);
				}

				@Override
				public int getLogLevel()
				{
					return 0;
				}

				@Override
				public void info(String pInfo)
				{
					log("info:" + pInfo);
				}

				@Override
				public void setLogLevel(int pLogLevel)
				{
				}

				@Override
				public void verbose(String pVerbose)
				{
					log("verbose:" + pVerbose);
				}

				@Override
				public void warn(String pWarn)
				{
					log("warn:" + pWarn);
				}
			});
			Tracker t = analytics.newTracker(MGATRACKID);
			mTrackers.put(TrackerName.APP_TRACKER, t);

		}
		return mTrackers.get(TrackerName.APP_TRACKER);
	}

	public static void sendScreenView(String pScreenName)
	{
		// Stored before sending so that sendEvent can attach this screen name to later events.
		sLastScreenName = pScreenName;

		// The tracker is shared, so setting the screen name here also changes the screen attached
		// to any hit sent after it. The 60-second session timeout is reapplied on every call.
		Tracker t = getTracker(Tool_App.getContext());

		// Set screen name.
		t.setScreenName(pScreenName);

		// Set Tracker Perfs.
		t.setSessionTimeout(60L);

		// Send a screen view.
		t.send(new HitBuilders.ScreenViewBuilder().build());

	}

	public static void sendEvent(String pCategory, String pAction)
	{
		// A null label means that no label is set on the event.
		sendEvent(pCategory, pAction, null);
	}

	public static void sendEvent(String pCategory, String pAction, String pLabel)
	{
		Tracker t = getTracker(Tool_App.getContext());

		// Set screen name.
		t.setScreenName(sLastScreenName);

		// Set Tracker Perfs.
		t.setSessionTimeout(60L);

		// Build and send an Event.
		HitBuilders.EventBuilder eb = new HitBuilders.EventBuilder().setCategory(pCategory).setAction(pAction);
		// Null and empty labels are both omitted, so "" and null produce the same hit.
		if(pLabel != null && pLabel.length() > 0)
		{
			eb.setLabel(pLabel);
		}
		t.send(eb.build());
	}
}
