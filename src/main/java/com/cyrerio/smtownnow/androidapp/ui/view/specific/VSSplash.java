package com.cyrerio.smtownnow.androidapp.ui.view.specific;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_NowAPI;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Pref;
import com.cyrerio.smtownnow.androidapp.ui.view.MLProgressBar;

public class VSSplash extends MLCommonView<FrameLayout>
{
    private static void log(String pLog)
    {
        // Every message goes out at error level through JMLog.e with a "VSSplash] " prefix,
        // whatever its real severity.
        JMLog.e("VSSplash] " + pLog);
    }

    /**
     * Created in the constructor before the splash animation starts; setProgress skips the update
     * while this is still null.
     */
    private MLProgressBar mPB_Loading;
    public void setProgress(int pProgress)
    {
        if(mPB_Loading != null)
        {
            mPB_Loading.setProgress(pProgress);
        }
    }

    public VSSplash(MLContent pMLContent)
    {
        super(pMLContent);

        setView(new FrameLayout(getMLActivity()));
        // A clickable root consumes taps, so they do not fall through to views behind the splash;
        // mRunnable_Animation clears this when it fires.
        getView().setClickable(true);

        ImageView lIV_BG = new ImageView(getMLActivity());
        lIV_BG.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lIV_BG.setImageResource(R.drawable.android_bg);
        getView().addView(lIV_BG, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mPB_Loading = new MLProgressBar(getMLContent());
        // A full-width strip 3dp tall, pinned to the top edge over the background.
        getView().addView(mPB_Loading.getView(),
                          new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                       Tool_App.dp(3),
                                                       Gravity.TOP | Gravity.FILL_HORIZONTAL));

        ImageView lIVLogo = new ImageView(getMLActivity());
        lIVLogo.setImageResource(R.drawable.splash_logo);
        // Tablet sizes are the phone sizes times 1.2, so 243 x 60 dp becomes 291.6 x 72 dp; the
        // logo sits 147dp below the top and is centered horizontally.
        FrameLayout.LayoutParams lLPLogo = new FrameLayout.LayoutParams(Tool_App.dp((float) (Tool_App.isTablet() ? 291.6 : 243)),
                                                                        Tool_App.dp(Tool_App.isTablet() ? 72 : 60));
        lLPLogo.setMargins(0, Tool_App.dp(147), 0, 0);
        lLPLogo.gravity = Gravity.CENTER_HORIZONTAL;
        getView().addView(lIVLogo, lLPLogo);

        ImageView lIVCopyRight = new ImageView(getMLActivity());
        lIVCopyRight.setImageResource(R.drawable.splash_copyright);
        // Uses the same 1.2 tablet factor as the logo (160 x 27 dp becomes 192 x 32.4 dp) and is
        // anchored 40dp above the bottom edge.
        FrameLayout.LayoutParams lLPCopyRight = new FrameLayout.LayoutParams(Tool_App.dp((float) (Tool_App.isTablet() ? 192.0 : 160.0)),
                                                                             Tool_App.dp((float) (Tool_App.isTablet() ? 32.4 : 27.0)));
        lLPCopyRight.setMargins(0, 0, 0, Tool_App.dp(40));
        lLPCopyRight.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        getView().addView(lIVCopyRight, lLPCopyRight);

        log("Construct Tool_App.getAppVersionCode:" + Tool_App.getAppVersionCode());

        // The progress animation runs on the root itself; its only visible effect comes from
        // applyTransformation pushing values into the progress bar.
        getView().startAnimation(new SplashAnimation());
        // The decision is scheduled at 3000 ms and the progress animation lasts 2500 ms, so the
        // bar reaches its end about half a second before the splash fades or the dialog appears.
        startAnimation();
    }

    /**
     * Runs once, 3000 ms after construction, and is the point where the splash either leaves or
     * blocks on the update prompt.
     */
    private Runnable mRunnable_Animation = new Runnable()
    {
        @Override
        public void run()
        {
            // Cleared in both branches, so from here on the root stops swallowing taps meant for
            // views behind it.
            getView().setClickable(false);
            // mMustUpdate is read only at this moment, so a version result that arrives after the
            // 3-second delay does not change the choice made here.
            if(mMustUpdate == false)
            {
                AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
                aa.setDuration(500);
                // fillAfter keeps the alpha at 0 after the 500 ms fade; without it the splash
                // would snap back to fully visible when the animation ends.
                aa.setFillAfter(true);
                aa.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation pAnimation)
                    {}

                    @Override
                    public void onAnimationRepeat(Animation pAnimation)
                    {}

                    @Override
                    public void onAnimationEnd(Animation pAnimation)
                    {}
                });
                getView().startAnimation(aa);
            }
            else
            {
                showDialog();
            }
        }
    };

    /**
     * Starts false, so a failed or null version response lets the splash fade out normally.
     */
    private boolean mMustUpdate = false;
    private void startAnimation()
    {
        checkVersion();
        checkNoticeBadge();
        Tool_App.postDelayed(mRunnable_Animation, 3000);
    }

    private void checkVersion()
    {
        Manager_NowAPI.NowApi<Manager_NowAPI.BooleanResult> api = Manager_NowAPI.getCheckVersion(Tool_App.getAppVersionCode());
        api.setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Manager_NowAPI.BooleanResult>()
        {
            @Override
            public void onResult(Manager_NowAPI.BooleanResult pResult)
            {
                // A null result leaves mMustUpdate unchanged; only an explicit false result marks
                // the installed version code as needing an update.
                if(pResult != null)
                {
                    if(pResult.result == false)
                    {
                        mMustUpdate = true;
                        return;
                    }
                }
            }
        });
        api.start();
    }

    private void checkNoticeBadge()
    {
        Manager_NowAPI.NowApi<Manager_NowAPI.BooleanResult> api = Manager_NowAPI.getNoticeBadge();
        api.setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Manager_NowAPI.BooleanResult>()
        {
            @Override
            public void onResult(Manager_NowAPI.BooleanResult pResult)
            {
                if (pResult != null)
                {
                    // Writes and broadcasts only when the value changes, so a repeated identical
                    // answer triggers no refresh; -200 is one of the codes
                    // VSTitleBar.onRefreshContents handles by rereading this preference.
                    if (Manager_Pref.CZZ_NoticeBadge.get() != pResult.result) {
                        Manager_Pref.CZZ_NoticeBadge.set(pResult.result);
                        // notify views that the notice badge state changed
                        Tool_App.doRefreshContents(-200);
                    }
                }
            }
        });
        api.start();
    }

    private void showDialog(){
        // The Yes button opens the store listing for this app's own package id through a market:
        // URI and then calls back() on the activity; No only calls back().
        AlertDialog lAltDialog = new AlertDialog.Builder(getMLActivity())
                .setMessage("A new version of this app is available.\nDo you want to update now?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        getMLActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getMLActivity().getPackageName())));
                        getMLActivity().back();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        getMLActivity().back();
                    }
                }).show();

        // The message TextView is created when the dialog is shown, so this lookup must come after
        // show(); otherwise it returns null and the next line throws.
        TextView textView = (TextView) lAltDialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        lAltDialog.show();
    }

    /**
     * A timing-only Animation: it changes no transform and serves to turn elapsed time into
     * progress-bar values.
     */
    private class SplashAnimation extends Animation implements Animation.AnimationListener
    {
        public SplashAnimation()
        {
            setDuration(2500);
        }

        @Override
        public void onAnimationStart(Animation pAnimation)
        {
            setProgress(0);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            super.applyTransformation(interpolatedTime, t);
            // Maps the interpolated time (0 to 1) to 0 to 100 by truncation, so 0.427 becomes 42;
            // the default interpolator eases in and out, so the bar moves more slowly at both
            // ends.
            setProgress((int)(100f * interpolatedTime));
        }

        @Override
        public void onAnimationRepeat(Animation pAnimation)
        {}

        @Override
        public void onAnimationEnd(Animation pAnimation)
        {
            setProgress(100);
        }
    }
}
