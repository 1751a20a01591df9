/*
 * Gathers static helpers on top of SMM_Tool_App, several of them calling getContext() from it.
 * init sets up the base class and then Fresco's image pipeline. The other helpers cover app state
 * (intervals, network, cookies, installed packages, YouTube), view sizing against a 1440-wide
 * design, drawables, and date and count formatting. The last group serves MLActivity screens: it
 * sends refresh codes to every attached activity and runs jobs behind a progress dialog.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.core.content.ContextCompat;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smmlib.core.ISMMProject;
import com.cyrerio.smmlib.core.SMMLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tool_App extends SMM_Tool_App {

    // design width of the screens (getPx units)
    private static final float DESIGN_WIDTH = 1440f;

    //region init..................................................................................
    public static void init(ISMMProject project, Application app, String asLogTag, boolean abDebug, String... languages)
    {
        SMM_Tool_App.init(project, app, asLogTag, abDebug, languages);

        // Java decoders and heap memory only: no native libraries needed
        ImagePipelineConfig aConfig = ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(app, aConfig, null, false);
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName)
    {
        try
        {
            Typeface aTypeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            // Replaces the value of a static Typeface field, such as DEFAULT, by reflection, so
            // later reads of that field return the asset font; a missing asset or field is only
            // logged.
            Field aField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            aField.setAccessible(true);
            aField.set(null, aTypeface);
        } catch (Throwable e)
        {
            SMMLog.e(e);
        }
    }
    //endregion ===================================================================================

    //region activity / app........................................................................
    public static boolean isNotInInterval(long lastTime, long interval)
    {
        // True only when strictly more than interval ms have passed: with lastTime 1000 and
        // interval 500, this gives false at 1500 and true at 1501.
        return System.currentTimeMillis() - lastTime > interval;
    }

    public static void removeAllActivity(Activity activity)
    {
        finishAllAttachedActivity(activity);
    }

    public static void checkNetwork()
    {
        if (!isNetworkAvailable())
            toast("Network Error!!");
    }

    public static void clearCookies(Context context)
    {
        CookieManager aCookieManager = CookieManager.getInstance();
        // Removal runs asynchronously with no callback, and flush writes the cookie store to disk.
        aCookieManager.removeAllCookies(null);
        aCookieManager.flush();
    }

    public static boolean checkInstalledPackage(String packageName)
    {
        try
        {
            // Throws NameNotFoundException when the package is not installed, which becomes false.
            getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static boolean openYoutubeApp(String youtubeId, boolean fullscreen)
    {
        if (youtubeId == null || youtubeId.isEmpty())
            return false;

        Intent aIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtubeId));
        aIntent.putExtra("force_fullscreen", fullscreen);
        // NEW_TASK lets startActivity work from a non-activity context.
        aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try
        {
            getContext().startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e)
        {
            // No installed app handles the vnd.youtube scheme.
            return false;
        }
    }

    public static String getYoutubeVideoId(String url)
    {
        if (url == null)
            return null;

        // Takes the first run of six or more letters, digits, '_' or '-' after v=, youtu.be/,
        // embed/ or shorts/. Text ending in watch?v=abc_DEF-12&t=3 gives abc_DEF-12, and no match
        // gives null.
        Matcher aMatcher = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/)([\\w-]{6,})").matcher(url);
        return aMatcher.find() ? aMatcher.group(1) : null;
    }
    //endregion ===================================================================================

    //region view..................................................................................
    public static int getPx(int designPx)
    {
        // Scales a size drawn for a 1440-wide design to this screen: 100 on a 1080-wide display
        // gives round(75.0) = 75.
        return Math.round(designPx * getDisplayWidth() / DESIGN_WIDTH);
    }

    public static Drawable getDrawble(Context context, int resId)
    {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Bitmap getBitmapFromView(View view)
    {
        return getBimapFromView(view);
    }

    public static Drawable getBorder(int color, int width)
    {
        GradientDrawable aDrawable = new GradientDrawable();
        // White fill with a stroke of the given width in the given color.
        aDrawable.setColor(Color.WHITE);
        aDrawable.setStroke(width, color);
        return aDrawable;
    }

    public static void setBackground(View view, Drawable drawable)
    {
        view.setBackground(drawable);
    }

    public static void setBackgroundGray(View... views)
    {
        for (View aView : views)
        {
            // Each view gets its own StateListDrawable, since one drawable keeps the state and
            // bounds of a single view.
            StateListDrawable aDrawable = new StateListDrawable();
            // The pressed state shows black at alpha 0x33 (about 20%) and every other state is
            // transparent; the empty state set matches anything, so it must come last.
            aDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x33000000));
            aDrawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            aView.setBackground(aDrawable);
        }
    }

    // puts newView in oldView's place (same parent, index, LayoutParams and id)
    public static void replaceView(View oldView, View newView)
    {
        ViewGroup aParent = (ViewGroup) oldView.getParent();
        // oldView must have a ViewGroup parent. The index is read before removal so newView lands
        // at the same position, and addView throws if newView already has a parent.
        int aIndex = aParent.indexOfChild(oldView);
        newView.setId(oldView.getId());
        aParent.removeViewAt(aIndex);
        aParent.addView(newView, aIndex, oldView.getLayoutParams());
    }
    //endregion ===================================================================================

    //region text..................................................................................
    public static Spanned fromHtml(String html)
    {
        // FROM_HTML_MODE_LEGACY on API 24 and up keeps the parsing the one-argument call gives on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    public static String getDateToSnsString(String pattern, long time)
    {
        // A new SimpleDateFormat is made per call, as one instance must not be shared across
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getCalendarToString(String pattern, Calendar calendar)
    {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public static String getCurrentDateString(String pattern, Locale locale)
    {
        return new SimpleDateFormat(pattern, locale).format(new Date());
    }

    public static String getCurrentDateString(String pattern)
    {
        return getCurrentDateString(pattern, Locale.getDefault());
    }

    // 1234 -> 1.2K, 1234567 -> 1.2M
    public static String parseCount(long count)
    {
        // Negative counts also fall here and come back as plain digits.
        if (count < 1000)
            return String.valueOf(count);
        if (count < 1000000)
            return trimDecimal(count / 1000.0) + "K";
        return trimDecimal(count / 1000000.0) + "M";
    }

    private static String trimDecimal(double value)
    {
        // Truncates to one decimal instead of rounding, and Locale.US keeps '.' as the separator.
        // For example, 1999 gives 1.999, floor(19.99)/10 = 1.9, so 1.9K; 1000 gives 1.0, which is
        // trimmed to 1K.
        String aText = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return aText.endsWith(".0") ? aText.substring(0, aText.length() - 2) : aText;
    }
    //endregion ===================================================================================

    //region old generation (MLActivity screens)...................................................
    // hands a refresh code (SMM_Tool_App.OnCreate, Logined, FromUserAction) to every attached MLActivity's screens
    public static void doRefreshContents(int refreshCode)
    {
        // The loop runs over a copy made by toArray, so an activity that finishes or starts during
        // a refresh does not disturb it.
        for (Activity aActivity : getAttachedActivity().toArray(new Activity[0]))
        {
            if (aActivity instanceof MLActivity)
                ((MLActivity) aActivity).onRefreshContents(refreshCode);
        }
    }

    public static void clearSessionCookies()
    {
        CookieManager.getInstance().removeSessionCookies(null);
    }

    public static boolean isForeground(Context context)
    {
        // Compares case-insensitively with the package name that getForegroundAppPackageName
        // reports.
        return context.getPackageName().equalsIgnoreCase(getForegroundAppPackageName());
    }

    // shows an indeterminate progress dialog over the job's activity, then runs the job on the main thread once the
    // dialog is up; the job calls dismissPD() when it is done, from any thread
    public static void doJobWithPD(JobWithPD job)
    {
        // The dialog is not cancelable, is indeterminate and has no title or message; it stays
        // until the job calls dismissPD.
        job.mPD = ProgressDialog.show(job.mActivity, null, null, true, false);
        post(job);
    }

    public abstract static class JobWithPD implements Runnable
    {
        private final Activity mActivity;
        /**
         * Set only by doJobWithPD, so dismissPD needs the job to have been started through it.
         */
        private ProgressDialog mPD;

        public JobWithPD(Activity activity)
        {
            mActivity = activity;
        }

        public void dismissPD()
        {
            mPD.dismiss();
        }
    }
    //endregion ===================================================================================
}
