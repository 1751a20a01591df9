/*
 * Gives the app's fragments a shared lifecycle. A subclass inflates its layout through setRoot
 * inside its own onCreateView, then calls this onCreateView. That call registers with the default
 * EventBus, binds views to mRoot, then runs initLayout and setLanguage in that order. Teardown is
 * split: onDestroyView releases the view binding, and onDestroy unregisters, closes the progress
 * dialog and recycles the view tree. Fragments can also be written to a Parcel by reflection,
 * carrying the concrete class and selected field values. One progress dialog is shared by plain
 * and counted start/stop calls.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.dialog.Simple_Progress_Dialog;
import com.cyrerio.smtownnow.androidapp.lib.RecycleUtils;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class Base_Fragment extends Fragment implements Base_Activity.BackPress, Parcelable
{
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The class goes first so createFromParcel knows which type to build before reading any
        // field value.
        parcel.writeValue(getClass());

        log("writeToParcel() called with: parcel = [" + parcel + "], i = [" + i + "]");

        // Only plain instance fields whose names start with "a" are written
        Field[] fields = getClass().getDeclaredFields();
        // Only fields declared on the runtime class itself are walked, not inherited ones; for
        // DetailAddFavoriteArtistFragment, aDetailInfoId passes the filter and its m-prefixed
        // fields do not.
        for (Field field : fields)
        {
            field.setAccessible(true);

            try
            {
                if (!Modifier.isFinal(field.getModifiers()))
                    if (!Modifier.isStatic(field.getModifiers()))
                        if (!Modifier.isAbstract(field.getModifiers()))
                            if (!Modifier.isInterface(field.getModifiers()))
                                if (!Modifier.isStrict(field.getModifiers()))
                                    if (!Modifier.isSynchronized(field.getModifiers()))
                                        if (!Modifier.isTransient(field.getModifiers()))
                                            if (!Modifier.isVolatile(field.getModifiers()))
                                                if (field.getName().startsWith("a"))
                                                {
                                                    log("createFromParcel: name:" + field.getName());
                                                    // Values are written in walk order, and
                                                    // createFromParcel reads them back in its own walk
                                                    // with the same filter, so the two filters must stay
                                                    // identical.
                                                    parcel.writeValue(field.get(this));
                                                }
            }
            catch (Exception e)
            {

            }
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<Base_Fragment> CREATOR = new Creator<Base_Fragment>()
    {
        @Override
        public Base_Fragment createFromParcel(Parcel parcel)
        {
            Class<?> c = (Class<?>) parcel.readValue(null);

            try
            {
                // getConstructor finds public constructors only, so a subclass needs a public
                // no-argument one; this and any other failure surface as IllegalArgumentException.
                Constructor<?> constructor = c.getConstructor();
                constructor.setAccessible(true);

                Base_Fragment fragment = (Base_Fragment) constructor.newInstance();

                Field[] fields = fragment.getClass().getDeclaredFields();
                for (Field field : fields)
                {
                    field.setAccessible(true);

                    if (!Modifier.isFinal(field.getModifiers()))
                        if (!Modifier.isStatic(field.getModifiers()))
                            if (!Modifier.isAbstract(field.getModifiers()))
                                if (!Modifier.isInterface(field.getModifiers()))
                                    if (!Modifier.isStrict(field.getModifiers()))
                                        if (!Modifier.isSynchronized(field.getModifiers()))
                                            if (!Modifier.isTransient(field.getModifiers()))
                                                if (!Modifier.isVolatile(field.getModifiers()))
                                                    if (field.getName().startsWith("a"))
                                                        field.set(fragment, parcel.readValue(null));
                }

                return fragment;
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public Base_Fragment[] newArray(int i)
        {
            return new Base_Fragment[i];
        }
    };

    /**
     * Set in onCreateView and released in onDestroyView; stays null if binding threw.
     */
    private Unbinder mUnbinder = null;

    protected View mRoot;

    /**
     * Counted starts not yet matched by a counted stop; stopProgress and checkNetwork do not reset
     * it.
     */
    protected int mProgressCount = 0;
    private Simple_Progress_Dialog mProgress;

    protected void log(String message)
    {
        SMMLog.e(getClass().getSimpleName() + "] " + message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        try
        {
            // EventBus rejects a second registration of the same subscriber, and the view can be
            // recreated while the registration lasts until onDestroy.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            // mRoot must already be set by setRoot; any failure here or in the subclass hooks is
            // logged and mRoot is still returned.
            mUnbinder = ButterKnife.bind(this, mRoot);
            initLayout();
            setLanguage();
        } catch (Throwable e)
        {
            SMMLog.e(e);
        }

        return mRoot;
    }

    protected abstract void initLayout();

    protected abstract void setLanguage();

    public void hideKeyboard()
    {
        // Failures such as no attached activity or no focused view are ignored and leave the
        // keyboard as it is.
        try
        {
            ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Throwable t)
        {

        }
    }

    public void startProgress()
    {
        // The dialog is created on first use and then reused; an already showing dialog is not
        // shown again.
        if (mProgress == null)
            mProgress = new Simple_Progress_Dialog(getActivity());

        if (!mProgress.isShowing())
            mProgress.show();
    }

    public void stopProgress()
    {
        if (mProgress != null && mProgress.isShowing())
            mProgress.dismiss();
    }

    public void startProgressWithCount()
    {
        mProgressCount++;

        startProgress();
    }

    public void stopProgressWithCount()
    {
        mProgressCount--;

        // Example: two counted starts raise the count to 2; the first counted stop leaves it at 1
        // with the dialog open, the second brings it to 0 and dismisses it.
        if (mProgressCount == 0)
            stopProgress();
    }

    public void checkNetwork()
    {
        stopProgress();
        Tool_App.checkNetwork();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        hideKeyboard();
        EventBus.getDefault().unregister(this);
        stopProgress();

        // Recycling starts from the topmost view of the hierarchy holding mRoot, which is mRoot
        // itself when detached.
        if (mRoot != null)
            RecycleUtils.recursiveRecycle(mRoot.getRootView());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        log("onStop  ");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        log("onStart");
    }

    @Subscribe
    public void ChangeFromEventbus(String target)
    {

    }

    protected void setRoot(int id, LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        mRoot = inflater.inflate(id, container, false);
    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    public Base_Activity getBase_Activity()
    {
        // Returns null when the host activity isn't a Base_Activity.
        if (getActivity() instanceof Base_Activity)
            return (Base_Activity) getActivity();
        else
            return null;
    }

    public void finishNoAnimation()
    {
        // The animation flag is set only on a Base_Activity host; the activity finishes either
        // way.
        if (getBase_Activity() != null)
        {
                getBase_Activity().setFinishActivityAnimation(false);
        }

        getActivity().finish();
    }
}
