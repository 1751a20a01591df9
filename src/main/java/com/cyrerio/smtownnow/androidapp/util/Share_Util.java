/*
 * Sends a URL as plain text through ACTION_SEND; facebook_share and twitter_share differ only in
 * the package passed to share. The intent goes straight to that package's app when
 * Tool_App.checkInstalledPackage reports it installed, and otherwise to the system chooser.
 */
package com.cyrerio.smtownnow.androidapp.util;

import android.content.Context;
import android.content.Intent;

import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

/**
 * 공유하기 (Facebook / Twitter 앱, 없으면 공유 선택창)
 */

public class Share_Util {

	/**
	 * Either package is pinned on the intent when Tool_App reports it installed.
	 */
	private static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
	private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";

	public static void facebook_share(Context context, String url) {
		share(context, url, FACEBOOK_PACKAGE_NAME);
	}// end facebook_share()

	public static void twitter_share(Context context, String url) {
		share(context, url, TWITTER_PACKAGE_NAME);
	}// end twitter_share()

	private static void share(Context context, String url, String packageName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, url);

		if(Tool_App.checkInstalledPackage(packageName)) {
			intent.setPackage(packageName);
			context.startActivity(intent);
		} else {
			// A null title leaves the chooser with the platform's default title.
			context.startActivity(Intent.createChooser(intent, null));
		}// end else
	}// end share()
}
