/*
 * Serves as the common parent for the app's screens. It inflates the subclass layout, binds views
 * with Butter Knife, registers with EventBus and an app-wide activity list, and routes starts and
 * finishes through stored slide animations. A screen built on the sub layout gets its content as a
 * Parcelable fragment in the intent. It adds that fragment to the layout's root container and lets
 * it handle the back key first. Progress dialogs, a lazily created Gson, keyboard hiding and
 * forwarding of sign-in results to the Twitter or Facebook client are shared helpers. onDestroy
 * undoes the registrations made in onCreate.
 */
package com.cyrerio.smtownnow.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.dialog.Simple_Progress_Dialog;
import com.cyrerio.smtownnow.androidapp.fragment.Base_Fragment;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_User;

import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class Base_Activity extends FragmentActivity
{
    /**
     * onCreate inflates this layout and also compares it with activity_sub to decide whether a
     * fragment is read from the intent.
     */
    protected abstract int getLayoutResourceId();

    protected void log(String text)
    {
        SMMLog.e(getClass().getSimpleName() + "] " + text);
    }

    /**
     * Intent extra key under which a Parcelable Base_Fragment travels to the started activity;
     * onCreate reads it back only when the layout is activity_sub.
     */
    public static String FRAGMENT_INTENT_TAG = "NOW_PARCELABLE_DATA";
    /**
     * Handler asked first on the back key; onCreate sets it to the fragment loaded from the
     * intent.
     */
    private BackPress mBackPress;
    private Simple_Progress_Dialog mProgress;
    MaterialDialog mDialog;
    Gson mGson;

    /**
     * Start and finish transition ids stay -1 until a setter stores real animation ids, and each
     * boolean switches its pair on.
     */
    private int mStartActivityAnimation_Enter_ResId = -1;
    private int mStartActivityAnimation_Exit_ResId = -1;
    private boolean mStartActivityAnimation = false;
    private boolean mFinishActivityAnimation = false;
    private int mFinishActivityAnimation_Enter_ResId = -1;
    private int mFinishActivityAnimation_Exit_ResId = -1;

    //region onCreate..............................................................................
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        log("onCreate");
        // A window feature must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());

        // Fills the subclass's bound view fields, so they are usable as soon as super.onCreate
        // returns.
        ButterKnife.bind(this);

        // A saved state means the system is recreating the activity. Instead of restoring, every
        // tracked activity is removed and the app restarts from the splash screen, skipping all
        // registrations below.
        if(savedInstanceState != null)
        {
            log("onCreate savedInstanceState not null");
            Tool_App.removeAllActivity(this);
            finish();
            startActivity(new Intent(this, Splash_Activity.class));
            return;
        }

        Tool_App.attach(this);

        Vector<Activity> aActivityList = SMM_Tool_App.getAttachedActivity();
        for(int i=0 ; i < aActivityList.size() ; i++)
            log("onCreate ActivityList:" + aActivityList.size() + " activity:" + aActivityList.get(i).getClass().getName());

        // EventBus rejects a registered class that has no @Subscribe method; getEventbus below
        // gives every subclass one.
        EventBus.getDefault().register(this);

        // These are the defaults for every screen; a subclass replaces them by calling the setters
        // after super.onCreate.
        setStartActivityAnimation(R.anim.slide_right_in, R.anim.slide_right_out);
        setFinishActivityAnimation(R.anim.slide_left_in, R.anim.slide_left_out);



        if(getLayoutResourceId() == R.layout.activity_sub)
        {
            if(getIntent() == null)
                return;

            Base_Fragment aBase_Fragment = getIntent().getParcelableExtra(FRAGMENT_INTENT_TAG);
            if(aBase_Fragment != null)
            {
                log("onCreate fragment:" + aBase_Fragment.getClass().getName());
                // This compiles only because Base_Fragment is a BackPress, so the fragment's own
                // back handling runs before the activity's.
                setBackPressForFragment(aBase_Fragment);

                FragmentTransaction aFragmentTransaction = getSupportFragmentManager().beginTransaction();
                aFragmentTransaction.add(R.id.a_sub_fl_root, aBase_Fragment);
                aFragmentTransaction.commit();

            }
        }

    }
    //endregion ===================================================================================

    @Override public void startActivity(Intent aIntent)
    {
        if(mStartActivityAnimation)
        {
            // The transition is set both before and after the framework call; the call right after
            // the start is the one the platform applies to this launch.
            overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);

            super.startActivity(aIntent);

            overridePendingTransition(mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
        }
        else
        {
            super.startActivity(aIntent);
        }
    }

    @Override public void startActivityForResult(Intent aIntent, int requestCode)
    {
        if(mStartActivityAnimation)
        {
            overridePendingTransition(
                    mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);

            super.startActivityForResult(aIntent, requestCode);

            overridePendingTransition(
                    mStartActivityAnimation_Enter_ResId, mStartActivityAnimation_Exit_ResId);
        }
        else
        {
            super.startActivityForResult(aIntent, requestCode);
        }
    }

    public void startActivityWithFragment(Class<? extends Base_Activity> aClass, Base_Fragment aBase_Fragment)
    {
        // Starting from the application context, which is not an activity, requires
        // FLAG_ACTIVITY_NEW_TASK; the fragment goes into the extra as a Parcelable.
        Intent nIntent = new Intent(getApplicationContext(), aClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        nIntent.putExtra(FRAGMENT_INTENT_TAG, aBase_Fragment);

        startActivity(nIntent);
    }

    public void startActivityModalWithFragment(Class<? extends Base_Activity> aClass, Base_Fragment aBase_Fragment)
    {
        Intent nIntent = new Intent(getApplicationContext(), aClass).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        nIntent.putExtra(FRAGMENT_INTENT_TAG, aBase_Fragment);

        startActivityModal(nIntent);
    }

    /**
     * Calls the framework start directly, so the stored start animation is bypassed and the new
     * screen slides up from the bottom over a still one.
     */
    public void startActivityModal(Intent aIntent)
    {
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.stay);
        super.startActivity(aIntent);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.stay);
    }

    /**
     * Uses the framework finish, so the animation stored by setFinishActivityAnimation is not
     * applied on top of the bottom slide-out.
     */
    public void finishModal()
    {
        overridePendingTransition(R.anim.stay, R.anim.slide_bottom_out);
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_bottom_out);
    }

    /**
     * Starts with no transition override at all.
     */
    public void startSuperActivity(Intent aIntent)
    { super.startActivity(aIntent); }

    public void setBackPressForFragment(BackPress aBackPress)
    { mBackPress = aBackPress; }

    /**
     * Order: fragment handler, then fragment back stack, then default finish; a handler returning
     * true consumes the key.
     */
    @Override public void onBackPressed()
    {
        if(mBackPress != null)
            if(mBackPress.onBackPressed())
                return;

        if(getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    @Override protected void onActivityResult(
            int requestCode, int resultCode, Intent data)
    {



        super.onActivityResult(requestCode, resultCode, data);
        log("onActivityResult " + requestCode + " " + resultCode + " " + data);
        Manager_User aManager_User = Manager_User.getInstance();
        //region Signin.................................................................................................
        if(aManager_User.getSigninState() == Manager_User.SIGNIN_STATE.WAITING)
        {
            if (aManager_User.getSigninType() == Manager_User.SIGNIN_TYPE.TWITTER)
            {
                aManager_User.getTwitterAuthClient().onActivityResult(requestCode, resultCode, data);
            }
            else if (aManager_User.getSigninType() == Manager_User.SIGNIN_TYPE.FACEBOOK)
            {
                aManager_User.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override public void finish()
    {
        super.finish();

        // Applied after super.finish so it replaces the closing animation of this finish.
        if(mFinishActivityAnimation)
        {
            overridePendingTransition(mFinishActivityAnimation_Enter_ResId, mFinishActivityAnimation_Exit_ResId);
        }
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Dismisses the MaterialDialog if showing; the Simple_Progress_Dialog is not touched here.
        stopDialogProgress();
        SMM_Tool_App.detach(this);
        EventBus.getDefault().unregister(this);
    }

    public interface BackPress {
        boolean onBackPressed();
    }

    /**
     * Creates the dialog once with the given context and shows it if hidden; repeated calls while
     * it shows do nothing.
     */
    public void startProgress(Context aContext)
    {
        if(mProgress == null)
        {
            mProgress = new Simple_Progress_Dialog(aContext);
        }
        if(!mProgress.isShowing())
        {
            mProgress.show();
        }
    }

    public void stopProgress()
    {
        if(mProgress != null && mProgress.isShowing())
        {
            mProgress.dismiss();
            // Dropped after dismissal so the next startProgress builds a fresh dialog with its
            // caller's context; a dialog that is not showing is kept.
            mProgress = null;
        }
    }

    /**
     * The first call builds and shows an indeterminate, non-cancelable dialog; later calls reshow
     * the same instance.
     */
    private void setDialogProgress()
    {
        if(mDialog == null)
            mDialog = new MaterialDialog.Builder(this)
                    .content("please wait...")
                    .progress(true, 0)
                    .cancelable(false)
                    .widgetColor(Color.parseColor("#f386a1"))
                    .progressIndeterminateStyle(false)
                    .show();
        else
            mDialog.show();
    }


    private void stopDialogProgress()
    {
        if(mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

    }

    /**
     * One Gson per activity, created on first use and reused after that.
     */
    public Gson getGson()
    {
        if(mGson == null)
            mGson = new Gson();

        return mGson;
    }

    @Subscribe
    public void getEventbus(String aString)
    {

    }
    /**
     * Storing ids also switches start animations on, even if they were off before.
     */
    public void setStartActivityAnimation(int aEnterResourceId, int aExitResourceId)
    {
        mStartActivityAnimation_Enter_ResId = aEnterResourceId;
        mStartActivityAnimation_Exit_ResId = aExitResourceId;
        mStartActivityAnimation = true;
    }

    public void setFinishActivityAnimation(int aEnterResourceId, int aExitResourceId)
    {
        mFinishActivityAnimation_Enter_ResId = aEnterResourceId;
        mFinishActivityAnimation_Exit_ResId = aExitResourceId;
        mFinishActivityAnimation = true;
    }

    /**
     * With no focused view, getCurrentFocus returns null; the resulting exception, like any other
     * here, is swallowed, so the call then does nothing.
     */
    public void hideKeyboard()
    {
        try
        {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        catch (Throwable aThrowable)
        {

        }
    }

    /**
     * Turns finish animations on or off without touching the stored ids, so true reuses the last
     * pair set, slide_left by default.
     */
    public void setFinishActivityAnimation(boolean aIsAnimation)
    {
        mFinishActivityAnimation = aIsAnimation;
    }
}
