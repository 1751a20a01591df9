/*
 * Builds a 40dp title bar holding a tappable logo, a flexible gap, a live date and time readout,
 * and a menu button that carries a notice badge. mRunnable_Clock refreshes the clock and reposts
 * itself every second between onMLAttachedToWindow and onMLDetachedFromWindow. The badge's
 * visibility follows the Manager_Pref.CZZ_NoticeBadge flag, read once at construction and again
 * whenever onRefreshContents receives code -200, -101 or -100. Taps on the logo and the clock go
 * to onClick_Title, while the menu button asks the hosting activity to toggle its slide menu.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.specific;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.MLDefaultActivity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Pref;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout;

import java.util.Locale;

public class VSTitleBar extends MLLinearLayout
{
    /**
     * The body is empty, so every log call in this class produces no output.
     */
    void log(String pLog)
    {
    }

    /**
     * The badge drawn over the menu button; its visibility is the only state that
     * onRefreshContents changes.
     */
    private ImageView mIV_New;
    private TextView mTV_Clock_Day;
    private TextView mTV_Clock_Hour;

    public VSTitleBar(MLContent pMLContent)
    {
        super(pMLContent, MLLinearLayout_Style.Horizontal);

        LinearLayout titleBar = new LinearLayout(getMLActivity());
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // Dark gray normally; the red override is applied second, so it wins whenever JMLog
        // reports debugging.
        titleBar.setBackgroundColor(Color.parseColor("#FF333333"));
        if(JMLog.isDebugging())
        {
            titleBar.setBackgroundColor(Color.RED);
        }
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        // Only this inner row has the fixed 40dp height, and every widget below is added to it
        // rather than to the outer layout.
        addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(40)));

        {
            // Lays out a 540 x 120 unit space drawn at 180 x 40 dp (the same 3:1 ratio, so one
            // unit is a third of a dp). The 507 x 41 logo starts 15 units in, and its top at
            // (scale height - 41) / 2 centers it vertically.
            ScalableLayout lSL_Logo = new ScalableLayout(getMLActivity(), 540, 120);
            titleBar.addView(lSL_Logo,
                             new LinearLayout.LayoutParams(Tool_App.dp(180),
                                                           Tool_App.dp(40)));
            lSL_Logo.addNewImageView(R.drawable.titlebar_logo, 15, ((lSL_Logo.getScaleHeight() - 41) / 2), 507, 41);
            lSL_Logo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onClick_Title();
                }
            });
        }

        {
            LinearLayout lLL_Gab = new LinearLayout(getMLActivity());
            // Weight 1.0 with no other weighted sibling lets this empty view take all leftover
            // width, which pushes the clock and the menu button to the right end.
            titleBar.addView(lLL_Gab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                    1.0f));
        }

        {
            ImageView lIV_Clock = new ImageView(getMLActivity());
            lIV_Clock.setImageResource(R.drawable.titlebar_ico_clock);
            titleBar.addView(lIV_Clock,
                             new LinearLayout.LayoutParams(Tool_App.dp(20),
                                                           Tool_App.dp(20)));

            // A vertical column that stacks the date above the time and sends its taps to
            // onClick_Title, as the logo does.
            LinearLayout lLL_Clock = new LinearLayout(getMLActivity());
            lLL_Clock.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            lLL_Clock.setOrientation(LinearLayout.VERTICAL);
            lLL_Clock.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onClick_Title();
                }
            });
            LinearLayout.LayoutParams lClock_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                                                    LinearLayout.LayoutParams.MATCH_PARENT);
            lClock_Params.setMargins(Tool_App.dp(5), 0, Tool_App.dp(5), Tool_App.dp(1));
            titleBar.addView(lLL_Clock, lClock_Params);

            mTV_Clock_Day = new TextView(getMLActivity());
            // Pixel units with a dp-converted size give text 8dp tall that ignores the user's
            // font-scale setting, so it stays within the fixed 48 x 10 dp box it is added with.
            mTV_Clock_Day.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(8));
            mTV_Clock_Day.setTextColor(Color.parseColor("#FFB5B5B5"));
            mTV_Clock_Day.setGravity(Gravity.LEFT);
            lLL_Clock.addView(mTV_Clock_Day, Tool_App.dp(48), Tool_App.dp(10));

            mTV_Clock_Hour = new TextView(getMLActivity());
            mTV_Clock_Hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(10));
            mTV_Clock_Hour.setTextColor(Color.parseColor("#FFB5B5B5"));
            mTV_Clock_Hour.setGravity(Gravity.LEFT);
            lLL_Clock.addView(mTV_Clock_Hour, Tool_App.dp(48), Tool_App.dp(12));
        }

        {
            FrameLayout lFL_Navigation = new FrameLayout(getMLActivity());
            lFL_Navigation.setBackgroundResource(R.drawable.btn_colorstatelist_trans_gray);
            lFL_Navigation.setClickable(true);
            lFL_Navigation.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The cast assumes the hosting activity is an MLDefaultActivity; any other
                    // activity type would throw ClassCastException on tap.
                    log("onClick Home");
                    ((MLDefaultActivity)getMLActivity()).toggleSlideMenu(true);
                }
            });
            LinearLayout.LayoutParams lFL_Params_Navigation = new LinearLayout.LayoutParams(Tool_App.dp(30),
                                                                                             LinearLayout.LayoutParams.MATCH_PARENT);
            // 30dp wide and full height less 4dp on each side, so inside the 40dp bar the button
            // ends up 32dp tall.
            lFL_Params_Navigation.setMargins(Tool_App.dp(4), Tool_App.dp(4), Tool_App.dp(4), Tool_App.dp(4));
            titleBar.addView(lFL_Navigation, lFL_Params_Navigation);

            ImageView lIVMenu = new ImageView(getMLActivity());
            lIVMenu.setImageResource(R.drawable.titlebar_btn_menu);
            lIVMenu.setScaleType(ImageView.ScaleType.FIT_XY);
            lFL_Navigation.addView(lIVMenu,
                                   new FrameLayout.LayoutParams(Tool_App.dp(21.3f),
                                                Tool_App.dp(15.3f), Gravity.CENTER));

            // A 15dp badge in the top-right corner of the menu button, 2dp below its top edge.
            mIV_New = new ImageView(getMLActivity());
            mIV_New.setImageResource(R.drawable.basic_new);
            FrameLayout.LayoutParams lFL_Params_New = new FrameLayout.LayoutParams(Tool_App.dp(15),
                                                                                   Tool_App.dp(15),
                                                                                   Gravity.RIGHT);
            lFL_Params_New.setMargins(0,Tool_App.dp(2),0,0);
            lFL_Navigation.addView(mIV_New, lFL_Params_New);

            // Sets the initial state from the stored flag; later changes arrive only through
            // onRefreshContents.
            if(Manager_Pref.CZZ_NoticeBadge.get())
            {
                mIV_New.setVisibility(View.VISIBLE);
            }
            else
            {
                mIV_New.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles taps on both the logo and the clock; with an empty body those taps do nothing unless
     * a subclass overrides it.
     */
    public void onClick_Title()
    {}

    public void onRefreshContents(int pRefreshContent, Object... pVargs)
    {
        // Codes -200, -101 and -100 all rerun the same badge update, and every other code is
        // ignored.
        switch (pRefreshContent)
        {
            // -200 is sent when the notice badge state changes
            case -200:
            case -101:
            case -100:
            {
                if (Manager_Pref.CZZ_NoticeBadge.get())
                {
                    mIV_New.setVisibility(View.VISIBLE);
                }
                else
                {
                    mIV_New.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    /**
     * A one-second clock tick that reschedules itself and keeps running until
     * onMLDetachedFromWindow cancels it.
     */
    private Runnable mRunnable_Clock = new Runnable() {
        @Override
        public void run() {
            log("mRunnable_Clock ");
            if(mTV_Clock_Day != null && mTV_Clock_Hour != null)
            {
                JMDate now = new JMDate();
                // Builds month, day, year with zero padding; Locale.US keeps the digits ASCII
                // whatever the device locale.
                String txt_day = String.format(Locale.US, "%02d. %02d. %04d", now.getMonth(), now.getDayOfMonth(), now.getYear());
                mTV_Clock_Day.setText(txt_day);
                // The 12-hour conversion subtracts 12 only above 12: hour 13, minute 5 gives
                // "01:05 P.M", hour 12 stays "12" with P.M, and hour 0 stays "00" with A.M.
                String txt_hour = String.format(Locale.US, "%02d:%02d %s", now.getHour() > 12 ? now.getHour() - 12 : now.getHour(), now.getMinute(), now.getHour() >= 12 ? "P.M" : "A.M");
                mTV_Clock_Hour.setText(txt_hour);
            }

            // A cancel is paired with each repost, so a direct call from onMLAttachedToWindow
            // while a tick is still queued does not start a second chain alongside it.
            Tool_App.postCancel(mRunnable_Clock);
            Tool_App.postDelayed(mRunnable_Clock, 1000);
        }
    };

    @Override
    public void onMLAttachedToWindow() {
        super.onMLAttachedToWindow();
        log("onMLAttachedToWindow ");
        // Runs the tick at once, so the clock shows the time on attach instead of staying blank
        // for the first second; this call also starts the repost chain.
        mRunnable_Clock.run();
    }

    @Override
    public void onMLDetachedFromWindow() {
        super.onMLDetachedFromWindow();
        log("onMLDetachedFromWindow ");
        // Cancelling on detach ends the chain, so a detached bar stops updating its text.
        Tool_App.postCancel(mRunnable_Clock);
    }
}
