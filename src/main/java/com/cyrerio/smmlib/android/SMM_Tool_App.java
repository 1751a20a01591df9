/*
 * Static helpers that give the rest of the program one place to reach the Android Application, the
 * main-thread Handler and device, display, locale and network facts. init or setApplication must
 * run before any other method, because nearly every helper reaches the Context through the stored
 * Application and would otherwise throw a NullPointerException. Toasts and post calls share one
 * lazily built Handler on the main looper, so they can be called from any thread. Activities
 * register through attach and detach into a shared Vector that the finish and stack-dump helpers
 * walk. Tablet state, display size, version and the country and language codes are cached in
 * static fields on first use and are never reset.
 */
package com.cyrerio.smmlib.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.neovisionaries.i18n.CountryCode;
import com.neovisionaries.i18n.CurrencyCode;
import com.neovisionaries.i18n.LanguageCode;
import com.neovisionaries.i18n.LocaleCode;
import com.cyrerio.smmlib.core.ISMMProject;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smmlib.core.SMMProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

public class SMM_Tool_App extends SMMProject {

	public static final int OnCreate = -100;
	public static final int Logined = -101;
	public static final int FromUserAction = -200;

	/**
	 * Allowed language codes for getLanguage. It stays null unless the four-argument init is
	 * called with a non-null array, and getLanguage then applies no restriction; an empty varargs
	 * call gives an empty list, which getLanguage also ignores.
	 */
	private static ArrayList<String> mLanguage_List;

	/**
	 * Copies the language codes in order, so the first one becomes the fallback in getLanguage. It
	 * then registers the project, stores the Application, and hands the tag, debug flag and an
	 * Android log wrapper to SMMLog.
	 */
	public static void init(ISMMProject project, Application app, String asLogTag,
			boolean abDebug, String... languages) {
		if (languages != null) {
			mLanguage_List = new ArrayList<String>();
			for (int i = 0; i < languages.length; i++) {
				mLanguage_List.add(languages[i]);
			}
		}
		SMMProject.setProject(project);
		SMM_Tool_App.setApplication(app);
		SMMLog.init(asLogTag, abDebug, new SMMLogWrapper_AndroidApp());
	}

	/**
	 * Same as the other init, except that no project is registered and the language list is left
	 * as it was.
	 */
	public static void init(Application app, String asLogTag, boolean abDebug) {
		SMM_Tool_App.setApplication(app);
		SMMLog.init(asLogTag, abDebug, new SMMLogWrapper_AndroidApp());
	}

	private static Handler sHandler;

	/**
	 * Synchronized so that two threads calling at once still share a single Handler. It is bound
	 * to the main looper, so every Runnable posted through it runs on the UI thread whatever
	 * thread posted it.
	 */
	public static synchronized Handler getHandler() {
		if (sHandler == null) {
			sHandler = new Handler(Looper.getMainLooper());
		}
		return sHandler;
	}

	private static Application sApplication;

	public static void setApplication(Application app) {
		sApplication = app;
	}

	private static Application getApplication() {
		return sApplication;
	}

	/**
	 * Adds the activity to the shared Vector. Callers should pair this with detach, or finished
	 * activities stay referenced in the list.
	 */
	public static void attach(Activity activity) {
		sAttachedActivity.add(activity);
	}

	/**
	 * Removes only the first matching entry, so an activity attached twice needs two detach calls.
	 */
	public static void detach(Activity activity) {
		sAttachedActivity.removeElement(activity);
	}

	private static Vector<Activity> sAttachedActivity = new Vector<Activity>();

	public static Vector<Activity> getAttachedActivity() {
		return sAttachedActivity;
	}

	public static void finishAllAttachedActivity() {
		finishAllAttachedActivity(null);
	}

	/**
	 * Finishes every attached activity except the one passed in, or all of them when it is null.
	 * Comparison is by reference. The Vector is copied to an array first, so that detach or attach
	 * calls made while activities finish cannot change the list under the loop.
	 */
	public static void finishAllAttachedActivity(Activity activity) {
		Vector<Activity> activityStack = getAttachedActivity();
		Activity[] activites = activityStack.toArray(new Activity[activityStack.size()]);

		for (int i = 0; i < activites.length; i++) {
			if (activity != null) {
				if (activity != activites[i]) {
					activites[i].finish();
				}
			} else {
				activites[i].finish();
			}
		}
	}

	/**
	 * Builds a text dump from the most recently attached activity back to the first, one toString
	 * per line. Each FragmentActivity is followed by its support fragments. Returns an empty
	 * string when nothing is attached.
	 */
	public static String getActivityStack() {
		if (sAttachedActivity.size() > 0) {
			StringBuilder logString = new StringBuilder();
			for (int i = sAttachedActivity.size() - 1; i >= 0; i--) {
				Activity where = sAttachedActivity.get(i);
				logString.append(where.toString() + "\n");
				if (where instanceof FragmentActivity) {
					FragmentActivity fActivity = (FragmentActivity) where;
					List<Fragment> listFragment = fActivity.getSupportFragmentManager().getFragments();
					for (int j = 0; j < listFragment.size(); j++) {
						logString.append(listFragment.get(j).toString() + "\n");
					}
				}
			}
			return logString.toString();
		}
		return "";
	}

	/**
	 * Checks the permission for the calling process or this app; it is used below to gate the
	 * pre-21 task query.
	 */
	public static boolean checkIfAppHasPermission(String permission) {
		return SMM_Tool_App.getContext().checkCallingOrSelfPermission(permission)
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * On API 21 and later it returns the process name of the first running process with foreground
	 * importance. Below 21 it reads the top activity's package from the single most recent task,
	 * but only if GET_TASKS is granted. It returns null when nothing matches, the permission is
	 * missing, or any exception is thrown (which is logged).
	 */
	public static String getForegroundAppPackageName() {
		String pkgName = null;
		try {
			ActivityManager am = (ActivityManager) SMM_Tool_App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			if (Build.VERSION.SDK_INT >= 21) {
				List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
				for (ActivityManager.RunningAppProcessInfo info : pids) {
					if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						pkgName = info.processName;
						break;
					}
				}
			} else if (checkIfAppHasPermission("android.permission.GET_TASKS")) {
				List<ActivityManager.RunningTaskInfo> pids = am.getRunningTasks(1);

				if (!pids.isEmpty()) {
					pkgName = pids.get(0).topActivity.getPackageName();
				}
			}
		} catch (Throwable e) {
			SMMLog.ex(e);
		}

		return pkgName;
	}

	/**
	 * Compares the foreground name from getForegroundAppPackageName with this app's package,
	 * ignoring case. It is false whenever either name is null or an exception occurs.
	 */
	public static boolean isForeground() {
		try {
			String packageName = getForegroundAppPackageName();

			if ((packageName != null) && (SMM_Tool_App.getContext().getPackageName() != null)) {
				return packageName.equalsIgnoreCase(SMM_Tool_App.getContext().getPackageName());
			}
		} catch (Throwable e) {
			SMMLog.ex(e);
		}

		return false;
	}

	private static AtomicInteger sUniqueIDGenerator = new AtomicInteger();

	/**
	 * Thread-safe counter that starts at zero, so the first id handed out is 1 and each later call
	 * adds one.
	 */
	public static int getNewUniqueIdForView() {
		return sUniqueIDGenerator.incrementAndGet();
	}

	/**
	 * Depth-first: every descendant is invalidated before the view that contains it.
	 */
	public static void invalidateRecursive(final View view) {
		if (view instanceof ViewGroup) {
			ViewGroup viewgroup = ((ViewGroup) view);
			for (int childs = 0; childs < viewgroup.getChildCount(); childs++) {
				invalidateRecursive(viewgroup.getChildAt(childs));
			}
		}
		view.invalidate();
	}

	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	private static Boolean sIsTablet = null;

	/**
	 * The result is cached after the first call, including a false result. It is true only when
	 * the screen layout size is at least LARGE, the density is one of the five listed buckets, and
	 * width times 4 is less than height times 3. For example, 800x1280 gives 3200 < 3840, which is
	 * a tablet, while 1280x800 gives 5120 >= 2400, which is not.
	 */
	public static boolean isTablet() {
		if (sIsTablet != null) {
			return sIsTablet;
		}

		Context ctx = getApplication().getApplicationContext();
		boolean xlarge = ((ctx.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE);
		if (xlarge) {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager)
					ctx.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(metrics);

			if ((metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT) ||
					(metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) ||
					(metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) ||
					(metrics.densityDpi == DisplayMetrics.DENSITY_TV) ||
					(metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH)) {
				log("Is Tablet Device");
				log("isTablet metrics:" + metrics.widthPixels + "," + metrics.heightPixels);
				if ((metrics.widthPixels * 4) >= (metrics.heightPixels * 3)) {
					log("isTablet Optimus View return false");
					sIsTablet = false;
				} else {
					sIsTablet = true;
				}
				return sIsTablet;
			}
		}
		sIsTablet = false;
		log("Is NOT Tablet Device");
		return sIsTablet;
	}

	public static DisplayMetrics getDisplayMetrics() {
		DisplayMetrics dm = getApplication().getApplicationContext().getResources().getDisplayMetrics();
		return dm;
	}

	/**
	 * Converts dp to pixels, rounding half up. When the display height is at least 1024 and the
	 * density is medium or lower, the density is raised by half. For example, 10dp at density 1.0
	 * on a 1024-high mdpi screen becomes (int)(10*1.5+0.5) = 15.
	 */
	public static int getPixelFromDP(float dp) {
		DisplayMetrics dm = getApplication().getApplicationContext().getResources().getDisplayMetrics();
		float density = dm.density;
		if ((getDisplayHeight() >= 1024) && (dm.densityDpi <= DisplayMetrics.DENSITY_MEDIUM)) {
			density *= 1.5;
		}
		return (int) (dp * density + 0.5);
	}

	/**
	 * Inverse of getPixelFromDP, with the same 1.5 boost, and the result is rounded to a whole
	 * number before being returned as a float. For example, 15px at boosted density 1.5 gives
	 * (int)(10+0.5) = 10.0.
	 */
	public static float getDPFromPixel(int pixel) {
		DisplayMetrics dm = getApplication().getApplicationContext().getResources().getDisplayMetrics();
		float density = dm.density;
		if ((getDisplayHeight() >= 1024) && (dm.densityDpi <= DisplayMetrics.DENSITY_MEDIUM)) {
			density *= 1.5;
		}
		return (int) (pixel / density + 0.5);
	}

	/**
	 * Styles the text between the first pair of token occurrences and removes both tokens. For
	 * "a**b**c" with token "**", start is 3 and finish is 4, so "b" gets the spans. The closing
	 * token at 4..6 is deleted before the opening one at 1..3, so the earlier indices are still
	 * valid, and the result is "abc". When no closing token is found, the original text is
	 * returned unchanged.
	 */
	public static CharSequence setSpanBetweenTokens(CharSequence text, String token, CharacterStyle... cs) {
		int length = token.length();
		int start = text.toString().indexOf(token) + length;
		int finish = text.toString().indexOf(token, start);
		if (start > -1 && finish > -1) {
			SpannableStringBuilder styledText = new SpannableStringBuilder(text);
			for (CharacterStyle spans : cs) {
				styledText.setSpan(spans, start, finish, 0);
			}
			styledText.delete(finish, finish + length);
			styledText.delete(start - length, start);

			return styledText;
		}
		return text;
	}

	/**
	 * StateListDrawable uses the first entry whose states match. Pressed is therefore listed
	 * before enabled, and the empty state set catches everything else, which in practice means
	 * disabled. Resource lookup errors are logged, and a partly filled drawable is returned.
	 */
	public static StateListDrawable createButtonDrawable(int defaultResId, int pressResId, int disabledResId) {
		StateListDrawable drawable = new StateListDrawable();
		try {
			drawable.addState(new int[]{android.R.attr.state_pressed},
					getApplication().getApplicationContext().getResources().getDrawable(pressResId));
			drawable.addState(new int[]{android.R.attr.state_enabled},
					getApplication().getApplicationContext().getResources().getDrawable(defaultResId));
			drawable.addState(new int[]{},
					getApplication().getApplicationContext().getResources().getDrawable(disabledResId));
		} catch (Throwable e) {
			SMMLog.ex(e);
		}
		return drawable;
	}

	/**
	 * Two-state variant: pressed, otherwise the default image whatever the enabled state.
	 */
	public static StateListDrawable createButtonDrawable(int defaultResId, int pressResId) {
		StateListDrawable drawable = new StateListDrawable();
		try {
			drawable.addState(new int[]{android.R.attr.state_pressed},
					getApplication().getApplicationContext().getResources().getDrawable(pressResId));
			drawable.addState(new int[]{},
					getApplication().getApplicationContext().getResources().getDrawable(defaultResId));
		} catch (Throwable e) {
			SMMLog.ex(e);
		}
		return drawable;
	}

	public static StateListDrawable createCheckButtonDrawable(int defaultResId, int checkedResId) {
		return createCheckButtonDrawable(defaultResId, checkedResId, checkedResId);
	}

	/**
	 * Loads all three resources up front, outside any try block, so a missing id throws to the
	 * caller instead of being logged.
	 */
	public static StateListDrawable createCheckButtonDrawable(int defaultResId,
			int checkedResId, int pressResId) {
		Drawable defaultDrawable = getApplication().getApplicationContext().getResources().getDrawable(defaultResId);
		Drawable checkedDrawable = getApplication().getApplicationContext().getResources().getDrawable(checkedResId);
		Drawable pressDrawable = getApplication().getApplicationContext().getResources().getDrawable(pressResId);
		return createCheckButtonDrawable(defaultDrawable, checkedDrawable, pressDrawable);
	}

	public static StateListDrawable createCheckButtonDrawable(Drawable defaultDrawable, Drawable checkedDrawable) {
		return createCheckButtonDrawable(defaultDrawable, checkedDrawable,
				checkedDrawable);
	}

	/**
	 * The order pressed, then selected, then default means a pressed selected view shows the press
	 * image and not the checked one.
	 */
	public static StateListDrawable createCheckButtonDrawable(Drawable defaultDrawable,
			Drawable checkedDrawable, Drawable pressDrawable) {
		StateListDrawable drawable = new StateListDrawable();
		try {
			drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
			drawable.addState(new int[]{android.R.attr.state_selected}, checkedDrawable);
			drawable.addState(new int[]{}, defaultDrawable);
		} catch (Throwable e) {
			SMMLog.ex(e);
		}
		return drawable;
	}

	public static StateListDrawable createButtonDrawable(Drawable defualtDrawable,
			Drawable pressDrawable) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
		drawable.addState(new int[]{}, defualtDrawable);
		return drawable;
	}

	/**
	 * Unlike the resource-id version, this has no try block, so errors reach the caller.
	 */
	public static StateListDrawable createButtonDrawable(Drawable defualtDrawable,
			Drawable pressDrawable, Drawable disableDrawable) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
		drawable.addState(new int[]{android.R.attr.state_enabled}, defualtDrawable);
		drawable.addState(new int[]{}, disableDrawable);
		return drawable;
	}

	/**
	 * The third colour, named checkedIntColor, is used in any state that is neither pressed nor
	 * enabled, in practice the disabled state, because the empty state set matches last.
	 */
	public static ColorStateList createColorDrawable(int defualtIntColor, int pressIntColor, int checkedIntColor) {
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_pressed}, // pressed
				new int[]{android.R.attr.state_enabled}, // enabled
				new int[]{}       // any other state
		};
		int[] colors = new int[]{
				pressIntColor,
				defualtIntColor,
				checkedIntColor
		};
		return new ColorStateList(states, colors);
	}

	/**
	 * Here checkedIntColor is the pressed colour, and defualtIntColor covers every other state.
	 */
	public static ColorStateList createColorDrawable(int defualtIntColor, int checkedIntColor) {
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_pressed}, // pressed
				new int[]{}       // any other state
		};
		int[] colors = new int[]{
				checkedIntColor,
				defualtIntColor
		};
		return new ColorStateList(states, colors);
	}

	/**
	 * Requires the external storage root to be both readable and writable; a read-only mount
	 * returns false.
	 */
	public static boolean isUsableSDCard() {
		File sd = Environment.getExternalStorageDirectory();
		if (sd.canRead() && sd.canWrite()) {
			return true;
		}
		return false;
	}

	/**
	 * Only SIM_STATE_ABSENT counts as missing, so unknown, locked or not-ready states all report
	 * true.
	 */
	public static boolean isUSIMExist() {
		TelephonyManager telephony = (TelephonyManager)
				getApplication().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		if (telephony.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			return false;
		}
		return true;
	}

	private static int sAppVersionCode = -1;

	/**
	 * Cached after the first successful read, because any real version code is not negative. A
	 * missing package is rethrown as an unchecked IllegalArgumentException without the cause.
	 */
	public static final int getAppVersionCode() {
		if (sAppVersionCode < 0) {
			try {
				sAppVersionCode = getApplication().getApplicationContext().getPackageManager().getPackageInfo(
						getApplication().getApplicationContext().getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				throw new IllegalArgumentException();
			}
		}
		return sAppVersionCode;
	}

	private static String sAppVersionName = null;

	/**
	 * Cached once non-null; a null versionName from the package manager is looked up again on
	 * every call.
	 */
	public static final String getAppVersionName() {
		if (sAppVersionName == null) {
			try {
				sAppVersionName = getApplication().getApplicationContext().getPackageManager().getPackageInfo(
						getApplication().getApplicationContext().getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				throw new IllegalArgumentException();
			}
		}
		return sAppVersionName;
	}

	/**
	 * Creates only the last directory level; a folderName with missing parents leaves the
	 * directory uncreated, and it is returned anyway.
	 */
	public static File getCacheDir(String folderName) {
		File cacheDir = new File(getApplication().getApplicationContext().getCacheDir().getAbsolutePath()
				+ "/" + folderName);
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
		return cacheDir;
	}

	public static void clearApplicationCache() {
		File cacheDir = getApplication().getApplicationContext().getCacheDir();
		if (cacheDir != null) {
			clearCache(cacheDir);
		}
	}

	/**
	 * Deletes files recursively but keeps every directory, so the tree shape survives. Any
	 * exception, including from a null listFiles result, stops the walk silently.
	 */
	public static void clearCache(File dir) {
		if (dir == null) return;
		if (!dir.exists()) return;
		File[] files = dir.listFiles();
		try {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					clearCache(files[i]);
				} else {
					files[i].delete();
				}
			}
		} catch (Throwable e) {
		}
	}

	/**
	 * Runnable that builds and shows a Toast when the main Handler runs it. A gravity of -1 means
	 * the toast keeps its default position, and a non-null view replaces the text layout.
	 */
	private static class Toaster implements Runnable {
		private CharSequence mText = "";
		private int mTime = -1;
		private int mGravity = -1;
		private int mXOffset;
		private int mYOffset;
		private View mView = null;

		private Toaster(View v, int time) {
			mView = v;
			mTime = time;
		}

		public Toaster(View v, int time, int gravity, int xOffset, int yOffset) {
			mView = v;
			mTime = time;
			mGravity = gravity;
			mXOffset = xOffset;
			mYOffset = yOffset;
		}

		private Toaster(CharSequence text, int time) {
			mText = text;
			mTime = time;
		}

		@Override
		public void run() {
			// Runs on the main looper because every toast method posts through getHandler, which
			// lets callers on background threads show toasts.
			Toast toast = Toast.makeText(SMM_Tool_App.getApplication().getApplicationContext(), mText, mTime);
			if (mView != null) {
				toast.setView(mView);
			}
			if (mGravity >= 0) {
				toast.setGravity(mGravity, mXOffset, mYOffset);
			}
			toast.show();
		}
	}

	public static void toast(int resId) {
		Toaster toaster = new Toaster(SMM_Tool_App.getApplication().getApplicationContext().getString(resId), Toast.LENGTH_SHORT);
		getHandler().post(toaster);
	}

	public static void toast(CharSequence text) {
		Toaster toaster = new Toaster(text, Toast.LENGTH_SHORT);
		getHandler().post(toaster);
	}

	/**
	 * The String overload parses the text as HTML, so tags such as <b> are rendered and a literal
	 * '<' must be escaped; the CharSequence overload shows the text as given.
	 */
	public static void toast(String text) {
		Toaster toaster = new Toaster(Html.fromHtml(text), Toast.LENGTH_SHORT);
		getHandler().post(toaster);
	}

	public static void toastL(int resId) {
		Toaster toaster = new Toaster(SMM_Tool_App.getApplication().getApplicationContext().getString(resId), Toast.LENGTH_LONG);
		getHandler().post(toaster);
	}

	public static void toastL(CharSequence text) {
		Toaster toaster = new Toaster(text, Toast.LENGTH_LONG);
		getHandler().post(toaster);
	}

	public static void toastL(String text) {
		Toaster toaster = new Toaster(Html.fromHtml(text), Toast.LENGTH_LONG);
		getHandler().post(toaster);
	}

	public static void toast(View v) {
		Toaster toaster = new Toaster(v, Toast.LENGTH_SHORT);
		getHandler().post(toaster);
	}

	public static void toast(View v, int gravity, int xOffset, int yOffset) {
		Toaster toaster = new Toaster(v, Toast.LENGTH_SHORT, gravity, xOffset, yOffset);
		getHandler().post(toaster);
	}

	public static void toastL(View v) {
		Toaster toaster = new Toaster(v, Toast.LENGTH_LONG);
		getHandler().post(toaster);
	}

	public static void toastL(View v, int gravity, int xOffset, int yOffset) {
		Toaster toaster = new Toaster(v, Toast.LENGTH_LONG, gravity, xOffset, yOffset);
		getHandler().post(toaster);
	}

	private static int sDeviceWidth = -1;

	/**
	 * Caches the portrait-style width. When the configuration orientation is not 1 (portrait), the
	 * display's height is taken instead, so the stored value stays the same side however the
	 * device was held on the first call. Only a positive value is cached.
	 */
	public static int getDisplayWidth() {
		if (sDeviceWidth > 0) {
			return sDeviceWidth;
		}
		final Display display = ((WindowManager)
				getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		final boolean useRevertWidthHeight =
				getApplication().getApplicationContext().getResources().getConfiguration().orientation != 1;
		if (useRevertWidthHeight) {
			sDeviceWidth = display.getHeight();
		} else {
			sDeviceWidth = display.getWidth();
		}
		return sDeviceWidth;
	}

	/**
	 * Uses the unboosted density, unlike getDPFromPixel. For example, a 1080 width at density 3.0
	 * gives 360.
	 */
	public static float getDisplayWidthInDP() {
		return (float) getDisplayWidth() / (float) getContext().getResources().getDisplayMetrics().density;
	}

	private static int sDeviceHeight = -1;

	/**
	 * Mirror of getDisplayWidth: in a non-portrait configuration the display width is stored as
	 * the height. It is cached once positive.
	 */
	public static int getDisplayHeight() {
		if (sDeviceHeight > 0) {
			return sDeviceHeight;
		}
		final Display display = ((WindowManager)
				getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		final boolean useRevertWidthHeight = getApplication().getApplicationContext().getResources().getConfiguration().orientation != 1;
		if (useRevertWidthHeight) {
			sDeviceHeight = display.getWidth();
		} else {
			sDeviceHeight = display.getHeight();
		}
		return sDeviceHeight;
	}

	/**
	 * Subtracts the top of the window's visible frame, normally the status bar height, from the
	 * cached display height. For example, 1920 - 72 = 1848. The activity's window must already be
	 * laid out for the frame to be meaningful.
	 */
	public static int getDisplayHeightWithoutStatusBar(Activity _activity) {
		Rect rectgle = new Rect();
		Window window = _activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
		int statusBarHeight = rectgle.top;
		int titleBarHeight_ActionBar = getDisplayHeight() - statusBarHeight;
		return titleBarHeight_ActionBar;
	}

	/**
	 * Scale factor against a 480-pixel-wide reference; getPixelDW multiplies by it.
	 */
	private static float getDisplayWidthRate480() {
		return (float) getDisplayWidth() / (float) 480.0f;
	}

	private static int sDeviceDefaultOrientation = -1;

	/**
	 * Decides the natural orientation from rotation and metrics. A tall screen at 0 or 180
	 * degrees, or a wide one at 90 or 270, means a portrait-natural device, and the rotation maps
	 * directly. Otherwise the device is treated as landscape-natural, and each rotation maps to
	 * the orientation a quarter turn away.
	 */
	private static int getDeviceOrientation_WithDisplaySizeAndRotation() {
		WindowManager windowManager =
				(WindowManager) getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		int rotation = windowManager.getDefaultDisplay().getRotation();
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int orientation;
		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
				&& height > width)
				|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
				&& width > height)) {
			switch (rotation) {
			case Surface.ROTATION_0:
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			case Surface.ROTATION_90:
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			case Surface.ROTATION_180:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;
			case Surface.ROTATION_270:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
			default:
				log("Unknown screen orientation. Defaulting to " +
						"portrait.");
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			}
		} else {
			switch (rotation) {
			case Surface.ROTATION_0:
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			case Surface.ROTATION_90:
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			case Surface.ROTATION_180:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
			case Surface.ROTATION_270:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;
			default:
				log("Unknown screen orientation. Defaulting to " +
						"landscape.");
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			}
		}
		return orientation;
	}

	@Deprecated
	public static int getDeviceDefaultOrientation() {
		WindowManager windowManager =
				(WindowManager) getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Configuration config =
				getApplication().getApplicationContext().getResources().getConfiguration();
		int rotation = windowManager.getDefaultDisplay().getRotation();

		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
				config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
				config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
			sDeviceDefaultOrientation = Configuration.ORIENTATION_LANDSCAPE;
		} else {
			sDeviceDefaultOrientation = Configuration.ORIENTATION_PORTRAIT;
		}

		return sDeviceDefaultOrientation;
	}

	/**
	 * Maps the current rotation to an ActivityInfo screen orientation using the natural
	 * orientation from getDeviceDefaultOrientation. It stays -1 if the rotation matches none of
	 * the four cases.
	 */
	public static int getDisplayOrientation() {
		WindowManager windowManager =
				(WindowManager) getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int orientation = -1;
		if (getDeviceDefaultOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			switch (display.getRotation()) {
			case Surface.ROTATION_0:
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			case Surface.ROTATION_90:
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			case Surface.ROTATION_180:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;
			case Surface.ROTATION_270:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
			}
		} else {
			switch (display.getRotation()) {
			case Surface.ROTATION_0:
				orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				break;
			case Surface.ROTATION_90:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				break;
			case Surface.ROTATION_180:
				orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				break;
			case Surface.ROTATION_270:
				orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				break;
			}
		}
		return orientation;
	}

	/**
	 * Scales a length designed for a 480-wide screen. For example, a 720 width gives rate 1.5, so
	 * fix 100 returns 150.
	 */
	public static int getPixelDW(float fix) {
		return (int) ((float) getDisplayWidthRate480() * fix);
	}

	/**
	 * Returns the first non-loopback address found, in interface enumeration order, and this may
	 * be an IPv6 address. It is null when none exists or the interfaces cannot be listed.
	 */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
			SMMLog.ex(ex);
		}
		return null;
	}

	/**
	 * Requires the Wi-Fi network to be both available and connected.
	 */
	public static boolean isWifiAvailable() {
		ConnectivityManager conMan = (ConnectivityManager) getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMan == null) {
			return false;
		}
		NetworkInfo networkInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo == null) {
			return false;
		}
		if (networkInfo.isAvailable() == true && networkInfo.isConnected() == true) {
			return true;
		}
		return false;
	}

	private static boolean isNetworkAvailaible(ConnectivityManager conMan, int nNetworkType) {
		NetworkInfo networkInfo = conMan.getNetworkInfo(nNetworkType);
		if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Tries mobile, then Wi-Fi, then WiMAX on API 9 and later, and returns on the first network
	 * that is available and connected.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager conMan = (ConnectivityManager) getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conMan == null) {
			return false;
		}
		if (isNetworkAvailaible(conMan, ConnectivityManager.TYPE_MOBILE)) {
			return true;
		}
		if (isNetworkAvailaible(conMan, ConnectivityManager.TYPE_WIFI)) {
			return true;
		}

		if (Build.VERSION.SDK_INT >= 9) {
			if (isNetworkAvailaible(conMan, ConnectivityManager.TYPE_WIMAX)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The argument is the vibration length in milliseconds.
	 */
	public static void vibrate(int result) {
		((Vibrator) getApplication().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(result);
	}

	private static String mCountryISO = "";

	public static CountryCode getCountry() {
		return CountryCode.getByCode(getCountryISO());
	}

	/**
	 * Resolution order is the SIM country, then the network country, then the configuration
	 * locale's country, with values upper-cased. Any code shorter than two characters moves to the
	 * next source. A value is cached once it is at least two characters, but an empty final result
	 * is looked up again on every call.
	 */
	public static String getCountryISO() {
		if (mCountryISO == null || mCountryISO.length() < 2) {
			try {
				mCountryISO = ((TelephonyManager)
						getApplication().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
			} catch (Throwable e) {
				mCountryISO = null;
			}
		}
		if (mCountryISO == null || mCountryISO.length() < 2) {
			try {
				mCountryISO = ((TelephonyManager)
						getApplication().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso().toUpperCase();
			} catch (Throwable e) {
				mCountryISO = null;
			}
		}
		if (mCountryISO == null || mCountryISO.length() < 2) {
			CountryCode aCountry = CountryCode.getByLocale(getLocale());
			mCountryISO = aCountry == null ? null : aCountry.name();
		}
		if (mCountryISO == null || mCountryISO.length() < 2) {
			mCountryISO = "";
		}
		return mCountryISO;
	}

	/**
	 * When an allowed-language list is set and not empty, an unknown language or one whose enum
	 * name is not in the list falls back to the first entry. For example, list ["en","ko"] with
	 * locale "fr" returns en.
	 */
	public static LanguageCode getLanguage() {
		LanguageCode language = LanguageCode.getByCode(getLanguageISO());

		if (mLanguage_List != null) {
			if (mLanguage_List.size() > 0) {
				if (language == null || mLanguage_List.contains(language.name()) == false) {
					language = LanguageCode.getByCode(mLanguage_List.get(0));
				}
			}
		}
		return language;
	}

	private static String mLanguageISO = "";

	/**
	 * Cached once the locale gives at least two characters; otherwise the empty string is returned
	 * and the lookup repeats next time.
	 */
	public static String getLanguageISO() {
		if (mLanguageISO == null || mLanguageISO.length() < 2) {
			mLanguageISO = getLocale().getLanguage();
		}
		if (mLanguageISO == null || mLanguageISO.length() < 2) {
			mLanguageISO = "";
		}
		return mLanguageISO;
	}

	public static LocaleCode getLocaleCode() {
		return LocaleCode.getByLocale(getLocale());
	}

	/**
	 * Takes the first currency listed for the country. When there is none, or it is UNDEFINED, it
	 * picks by language: ko gives KRW, zh gives CNY, ja and tw give JPY, and anything else gives
	 * USD. A null language throws inside the switch and lands in the catch, which yields USD. The
	 * final switch then narrows any result outside USD, KRW, JPY and CNY to USD, so, for example,
	 * a country currency of EUR comes back as USD.
	 */
	public static CurrencyCode getCurrency() {
		CurrencyCode result;
		List<CurrencyCode> arrCrrencyCode = CurrencyCode.getByCountry(getCountryISO());
		log("getCurrency CrrencyCode arrSize:" + arrCrrencyCode.size());
		for (CurrencyCode getName : arrCrrencyCode) {
			log("getCurrency CrrencyCode getName:" + getName + " Numeric:" + getName.getNumeric());
		}
		try {
			if (arrCrrencyCode == null || arrCrrencyCode.size() == 0 ||
					arrCrrencyCode.get(0) == CurrencyCode.UNDEFINED) {
				switch (getLanguage()) {
				case ko:
					result = CurrencyCode.KRW;
					break;
				case zh:
					result = CurrencyCode.CNY;
					break;
				case ja:
				case tw:
					result = CurrencyCode.JPY;
					break;
				default:
					result = CurrencyCode.USD;
					break;
				}
			} else {
				result = arrCrrencyCode.get(0);
			}
		} catch (Throwable e) {
			SMMLog.ex(e);
			result = CurrencyCode.USD;
		}
		if (result == null) {
			result = CurrencyCode.USD;
		}
		switch (result) {
		case USD:
		case KRW:
		case JPY:
		case CNY:
			break;
		default:
			result = CurrencyCode.USD;
			break;
		}

		return result;
	}

	public static Locale getLocale() {
		return getApplication().getApplicationContext().getResources().getConfiguration().locale;
	}

	/**
	 * All three post helpers use the shared main-thread Handler, so the Runnable runs on the UI
	 * thread. postCancel removes pending posts of that same Runnable instance only.
	 */
	public static void post(Runnable run) {
		getHandler().post(run);
	}

	public static void postDelayed(Runnable run, long delay) {
		getHandler().postDelayed(run, delay);
	}

	public static void postCancel(Runnable run) {
		getHandler().removeCallbacks(run);
	}

	/**
	 * Reads the field directly; it throws if neither init nor setApplication has been called.
	 */
	public static Context getContext() {
		return sApplication.getApplicationContext();
	}

	public static FileInputStream openAppFileInput(String source) throws FileNotFoundException {
		return getApplication().getApplicationContext().openFileInput(source);
	}

	/**
	 * The file is opened in the app's private files directory, and mode takes the Context file
	 * mode flags.
	 */
	public static FileOutputStream openAppFileOutput(String source, int mode) throws FileNotFoundException {
		return getApplication().getApplicationContext().openFileOutput(source, mode);
	}

	public static boolean deleteAppFile(String source) {
		return getApplication().getApplicationContext().deleteFile(source);
	}

	/**
	 * Converts dp to pixels with half-up rounding, and scales by a further 1.5 when isTablet is
	 * true. For example, 10 at density 2.0 gives 20, or 30 on a tablet.
	 */
	public static int dp(float pixel) {
		float result = (float) ((float) pixel * getApplication().getApplicationContext().getResources().getDisplayMetrics().density);
		if (SMM_Tool_App.isTablet()) {
			return (int) (result * 1.5f + 0.5f);
		}
		return (int) (result + 0.5f);
	}

	/**
	 * Same conversion as dp but without the tablet factor.
	 */
	public static int dpp(float pixel) {
		return (int) ((float) pixel * getApplication().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * One shared listener that returns true consumes every touch, so views underneath the given
	 * ones receive none; null entries are skipped.
	 */
	public static void setPreventTouchToBottomView(View... ar) {
		View.OnTouchListener pListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		};
		for (View v : ar) {
			if (v != null) {
				v.setOnTouchListener(pListener);
			}
		}
	}

	/**
	 * The cached bitmap is copied before the cache is disabled, because disabling the drawing
	 * cache discards the cached bitmap.
	 */
	public static Bitmap getBimapFromView(View view) {
		view.setDrawingCacheEnabled(true);
		view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		return returnedBitmap;
	}

	/**
	 * The body is empty, so every log call in this class does nothing.
	 */
	private static void log(String log) {
	}
}
