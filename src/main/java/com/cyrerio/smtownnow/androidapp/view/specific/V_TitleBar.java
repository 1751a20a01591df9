/*
 * Builds a reusable title bar: the constructor inflates the layout's views into this frame, and
 * onFinishInflate binds them to the annotated fields, wires their clicks and fills in fonts and
 * today's date. Each screen then reshapes the bar with the public setters. Clicks on the left,
 * right and logo areas go to listener fields that are read at click time, so they may be set
 * before or after binding, and a null listener makes a click do nothing. The title setters switch
 * between logo, plain title, web title and the now label by changing which views are visible.
 */
package com.cyrerio.smtownnow.androidapp.view.specific;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.listener.Now_OnClickListener;
import com.obletra.android.scalablelayout.ScalableLayout;

import java.util.Locale;

public class V_TitleBar extends FrameLayout {

    LayoutInflater inflater;

    @BindView(R.id.v_titlebar_sl) ScalableLayout mSL;
    @BindView(R.id.v_titlebar_sl_date) ScalableLayout mSL_Date;
    @BindView(R.id.v_titlebar_iv_left) ImageView mIV_Left;
    @BindView(R.id.v_titlebar_v_left) View mV_Left;
    @BindView(R.id.v_titlebar_iv_right1) ImageView mIV_Right1;
    @BindView(R.id.v_titlebar_v_right1) View mV_Right1;
    @BindView(R.id.v_titlebar_iv_right2) ImageView mIV_Right2;
    @BindView(R.id.v_titlebar_v_right2) View mV_Right2;
    @BindView(R.id.v_titlebar_iv_logo) ImageView mIV_Logo;
    @BindView(R.id.v_titlebar_tv_title) TextView mTV_Title;
    @BindView(R.id.v_titlebar_tv_webviewtitle) TextView mTV_WebViewTitle;
    @BindView(R.id.v_titlebar_tv_now) TextView mTV_now;
    @BindView(R.id.v_titlebar_tv_right1) TextView mTV_Right1;
    @BindView(R.id.v_titlebar_tv_left) TextView mTV_Left;
    @BindView(R.id.v_titlebar_v_bottomline) View mBottomLine;
    @BindView(R.id.v_titlebar_tv_month) TextView mTV_Month;
    @BindView(R.id.v_titlebar_tv_day) TextView mTV_Day;

    /**
     * Callbacks for the two left or right touch areas and the logo; each may be null, in which
     * case the matching click handler does nothing.
     */
    Now_OnClickListener mListenerLeft;
    Now_OnClickListener mListenerRight1;
    Now_OnClickListener mListenerRight2;
    Now_OnClickListener mListenerLogo;

    public V_TitleBar(final Context context) { this(context, null); }
    public V_TitleBar(final Context context, final AttributeSet attrs) { this(context, attrs, 0); }
    public V_TitleBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the layout's views children of this frame, so the
        // id lookups during binding can find them.
        this.inflater.inflate(R.layout.view_titlebar, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills every @BindView field from this view's children; the click wiring and font steps
        // below use those fields, and the public setters find null fields if this has not run.
        ButterKnife.bind(this);

        // When SMMLog reports debugging, the bar is painted red, otherwise white;
        // setBackgroundColor can repaint it later.
        if (SMMLog.isDebugging()) {
            this.mSL.setBackgroundColor(Color.parseColor("#ff0000"));
        } else {
            this.mSL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The handler reads the field on each click instead of capturing a listener, so a later
        // setTitleBarBtn call takes effect without rewiring.
        this.mV_Left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (V_TitleBar.this.mListenerLeft != null) {
                    V_TitleBar.this.mListenerLeft.onClick();
                }
            }
        });

        this.mIV_Logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (V_TitleBar.this.mListenerLogo != null) {
                    V_TitleBar.this.mListenerLogo.onClick();
                }
            }
        });

        this.mV_Right1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (V_TitleBar.this.mListenerRight1 != null) {
                    V_TitleBar.this.mListenerRight1.onClick();
                }
            }
        });

        this.mV_Right2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (V_TitleBar.this.mListenerRight2 != null) {
                    V_TitleBar.this.mListenerRight2.onClick();
                }
            }
        });

        // createFromAsset throws if the named font file is missing from the app's assets.
        Typeface tf_now = Typeface.createFromAsset(getContext().getAssets(),"CYRERIO(OTF)-Regular.otf");
        this.mTV_now.setTypeface(tf_now);

        Tool_App.setBackgroundGray(this.mV_Left, this.mV_Right1, this.mV_Right2);

        Typeface tf_month = Typeface.createFromAsset(getContext().getAssets(),"CYRERIO(OTF)-Regular.otf");
        Typeface tf_day = Typeface.createFromAsset(getContext().getAssets(),"CYRERIO(OTF)-Medium.otf");

        this.mTV_Month.setTypeface(tf_month);
        this.mTV_Day.setTypeface(tf_day);

        // Both date labels are set once here and never refreshed, so they keep the old values if
        // the date changes while the bar exists; the month gets a period appended.
        this.mTV_Month.setText(Tool_App.getCurrentDateString("MMM", Locale.ENGLISH) + ".");
        this.mTV_Day.setText(Tool_App.getCurrentDateString("dd"));
    }

    /**
     * Passes null for the left and second right slots, so those buttons are hidden and only the
     * first right button is kept.
     */
    public void setTitleBarRightBtn(Now_OnClickListener clickListener) {
        this.setTitleBarBtn(null, clickListener, null);
    }

    /**
     * Passes null for both right slots, so only the left button is kept.
     */
    public void setTitleBarLeftBtn(Now_OnClickListener clickListener) {
        this.setTitleBarBtn(clickListener, null, null);
    }

    /**
     * A null listener hides both the icon and its touch area, but a non-null one never makes a
     * hidden button visible again, so a hidden button stays gone on later calls. Each call
     * replaces all three stored listeners, including with null.
     */
    public void setTitleBarBtn(Now_OnClickListener clickListenerLeft, Now_OnClickListener clickListenerRight1, Now_OnClickListener clickListenerRight2) {
        if (clickListenerLeft == null) {
            this.mIV_Left.setVisibility(View.GONE);
            this.mV_Left.setVisibility(View.GONE);
        }

        if (clickListenerRight1 == null) {
            this.mIV_Right1.setVisibility(View.GONE);
            this.mV_Right1.setVisibility(View.GONE);
        }

        if (clickListenerRight2 == null) {
            this.mIV_Right2.setVisibility(View.GONE);
            this.mV_Right2.setVisibility(View.GONE);
        }

        this.mListenerLeft = clickListenerLeft;
        this.mListenerRight1 = clickListenerRight1;
        this.mListenerRight2 = clickListenerRight2;
    }

    /**
     * A zero id means leave unchanged, so only the first right icon is replaced.
     */
    public void setTitleRightBtnImage(int res) {
        this.setTitleBtnImage(0, res, 0, 0);
    }

    public void setTitleLeftBtnImage(int res) {
        this.setTitleBtnImage(res, 0, 0, 0);
    }

    /**
     * Removes the old left icon from mSL and adds a menu image at the fixed scaled position given.
     * mIV_Left is reassigned, so later image and visibility calls reach the new view. mV_Left is
     * cast to TextView, so the layout must declare that touch area as a TextView or this throws
     * ClassCastException.
     */
    public void setTitleLeftMenu() {
        this.mSL.removeView(this.mIV_Left);
        this.mSL_Date.setVisibility(View.VISIBLE);
        this.mIV_Left = this.mSL.addNewImageView(R.drawable.top_menu_button, 47, 76, 78, 56);
        ((TextView) this.mV_Left).setText("메뉴");
    }

    public void setVisibleBottomLine(int visibleOrGone) {
        this.mBottomLine.setVisibility(visibleOrGone);
    }

    public void setTitleBtnImage(int resLeft, int resRight1, int resRight2) {
        this.setTitleBtnImage(resLeft, resRight1, resRight2, 0);
    }

    /**
     * A zero resource id skips that slot and keeps the image already shown.
     */
    public void setTitleBtnImage(int resLeft, int resRight1, int resRight2, int resRight3) {
        if (resLeft != 0) { this.mIV_Left.setImageResource(resLeft); }
        if (resRight1 != 0) { this.mIV_Right1.setImageResource(resRight1); }
        if (resRight2 != 0) { this.mIV_Right2.setImageResource(resRight2); }
    }

    /**
     * Replaces both right icons with a text button whose tap goes through mListenerRight1, so
     * setTitleBarBtn or setTitleBarRightBtn must supply that listener for the tap to act. Calling
     * this again replaces the earlier text handler.
     */
    public void setRight1BtnText(String text) {
        this.mTV_Right1.setText(text);
        this.mTV_Right1.setVisibility(View.VISIBLE);
        this.mIV_Right1.setVisibility(View.GONE);
        this.mIV_Right2.setVisibility(View.GONE);
        this.mTV_Right1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (V_TitleBar.this.mListenerRight1 != null) {
                    V_TitleBar.this.mListenerRight1.onClick();
                }
            }
        });
    }

    /**
     * Left counterpart of setRight1BtnText; the tap is routed through mListenerLeft.
     */
    public void setLeftBtnText(String text) {
        this.mTV_Left.setText(text);
        this.mTV_Left.setVisibility(View.VISIBLE);
        this.mIV_Left.setVisibility(View.GONE);
        this.mTV_Left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (V_TitleBar.this.mListenerLeft != null) {
                    V_TitleBar.this.mListenerLeft.onClick();
                }
            }
        });
    }

    public void setLeftBtnTextColor(int color) { this.mTV_Left.setTextColor(color); }

    /**
     * Shows or hides the right text button and its touch area together and leaves the right icons
     * as they are.
     */
    public void setVisibleRightBtn(boolean isVisible) {
        if (isVisible) {
            this.mTV_Right1.setVisibility(VISIBLE);
            this.mV_Right1.setVisibility(VISIBLE);
        } else {
            this.mTV_Right1.setVisibility(GONE);
            this.mV_Right1.setVisibility(GONE);
        }
    }

    /**
     * Unlike the other title setters, this hides neither the web title nor the now label.
     */
    public void setTitle(String title) {
        this.mIV_Logo.setVisibility(View.GONE);
        this.mTV_Title.setText(title);
        this.mTV_Title.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the now label so that only one of the two title texts shows; setNowTitle does the
     * reverse.
     */
    public void setWebViewTitle(String title) {
        this.mIV_Logo.setVisibility(View.GONE);
        this.mTV_now.setVisibility(GONE);
        this.mTV_WebViewTitle.setText(title);
        this.mTV_WebViewTitle.setVisibility(View.VISIBLE);
    }

    public void setNowTitle() {
        this.mIV_Logo.setVisibility(View.GONE);
        this.mTV_WebViewTitle.setVisibility(GONE);

        this.mTV_now.setText("now");
        this.mTV_now.setVisibility(View.VISIBLE);
    }

    /**
     * The logo's click handler reads this field on each tap, so null makes a logo tap do nothing.
     */
    public void setLogoListener(Now_OnClickListener clickListenerLogo) {
        this.mListenerLogo = clickListenerLogo;
    }

    /**
     * Paints the inner ScalableLayout instead of this frame, so it replaces the debug or white
     * color set during inflation.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.mSL.setBackgroundColor(color);
    }
}
