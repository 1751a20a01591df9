/*
 * Toggle switch made of off and on background views and a thumb, with optional drawables for each
 * read from the NowSwitch attributes. setState slides the thumb with one of two ObjectAnimators on
 * its x and crossfades the backgrounds. The first setState call waits for layout through
 * ViewObserver, squares the thumb, records the track width, rebuilds the animators and jumps to
 * the end with zero duration; later calls animate over 150 ms. A call made while a slide or fade
 * is running is ignored, and state changes only when an animation actually starts.
 */
package com.cyrerio.smtownnow.androidapp.view.specific;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyrerio.smtownnow.androidapp.R;

public class V_Switch extends RelativeLayout {
    View mbackground_off_view, mbackground_on_view, mtoggle_thumb;
    private Drawable thumb, background_off, background_on;
    FrameLayout layout;

    private ObjectAnimator ToLeftMove;
    private ObjectAnimator ToRightMove;

    /**
     * Track width in px, taken from the off background after layout; it is 0 until then.
     */
    int dimen = 0;
    /**
     * Thumb side after squaring; the thumb travels between x 0 and dimen - min.
     */
    int min= 0;
    /**
     * Animation duration in ms: 0 for the first setState, 150 afterwards.
     */
    int delay = 0;
    /**
     * True while a crossfade runs; setState checks it to avoid overlapping toggles.
     */
    private Boolean _crossfadeRunning = false;
    private boolean state = false;

    /**
     * True until the first layout pass in ViewObserver finishes.
     */
    private boolean initview = true;


    public V_Switch(Context context) {
        this(context, null);
    }

    public V_Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_switch, this, true);

        // Indices 0, 1 and 2 of NowSwitch give the off background, on background and thumb
        // drawables; a missing attribute leaves the layout's own background.
        final TypedArray arr = getContext().obtainStyledAttributes(attrs,
                R.styleable.NowSwitch);

        mbackground_off_view = (View) findViewById(R.id.background_off_view);
        mbackground_on_view = (View) findViewById(R.id.background_on_view);
        mtoggle_thumb = (View) findViewById(R.id.toggleCircle);

        layout = (FrameLayout) findViewById(R.id.layout);

        thumb = arr.getDrawable(2);

        if (thumb != null) {
            // setBackground exists from API 16 on; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                mtoggle_thumb.setBackgroundDrawable(thumb);
            } else {
                mtoggle_thumb.setBackground(thumb);
            }
        }

        background_off = arr.getDrawable(0);

        if (background_off != null) {
            if (Build.VERSION.SDK_INT < 16) {
                mbackground_off_view.setBackgroundDrawable(background_off);
            } else {
                mbackground_off_view.setBackground(background_off);
            }
        }

        background_on = arr.getDrawable(1);

        if (background_on != null) {
            if (Build.VERSION.SDK_INT < 16) {
                mbackground_on_view.setBackgroundDrawable(background_on);
            } else {
                mbackground_on_view.setBackground(background_on);
            }
        }

        // Recycled once all three drawables are read; the array must not be used afterwards.
        arr.recycle();

        // Builds zero-travel animators so setState can use them before layout.
        set_move();

    }

    /**
     * One-shot: the listener removes itself on the first layout pass, sizes the thumb and moves it
     * to the end that matches isOn.
     */
    protected void ViewObserver(final boolean isOn) {
        //view layout 변경후 값 받기위해 viewtreeObserver 사용
        mtoggle_thumb.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mtoggle_thumb.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = mtoggle_thumb.getHeight();
                int width = mtoggle_thumb.getWidth();

                // E.g. a thumb 40 wide and 30 high becomes 30 by 30.
                if (height > width) {
                    min = width;
                } else {
                    min = height;
                }
                ViewGroup.LayoutParams param = mtoggle_thumb.getLayoutParams();

                param.width = min;
                param.height = min;
                mtoggle_thumb.setLayoutParams(param);

                dimen = mbackground_off_view.getWidth();

                // Rebuilt because the animators captured dimen and min as plain values when they
                // were first created, both 0 at the time.
                set_move();

                if(isOn){
                    ToRightMove.start();
                }else{
                    ToLeftMove.start();
                }
                initview = false;
            }
        });
    }

    private void set_move() {
        // With dimen 100 and min 30, left runs x 70 to 0 and right runs 0 to 70.
        ToLeftMove = ObjectAnimator.ofFloat(mtoggle_thumb, "x", dimen - min, 0).setDuration(delay);
        ToRightMove = ObjectAnimator.ofFloat(mtoggle_thumb, "x", 0, dimen - min).setDuration(delay);
    }

    private void _crossfadeViews(final View mfrom, final View mto, int time)
    {
        _crossfadeRunning = true;
        mto.setAlpha(0f);
        mto.setVisibility(View.VISIBLE);

        // setListener(null) clears an end listener left from when mto was last faded out, which
        // would otherwise set it GONE.
        mto.animate().alpha(1f).setDuration(time).setListener(null);

        mfrom.animate().alpha(0f).setDuration(time).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // mfrom becomes GONE and the running flag clears only after its fade ends.
                mfrom.setVisibility(View.GONE);
                _crossfadeRunning = false;
            }
        });

    }

    public boolean getState(){
        return state;
    }

    public void setState(boolean state) {
        if(initview){
            delay = 0;
            mtoggle_thumb.setVisibility(VISIBLE);
            ViewObserver(state);
        }else{
            delay = 150;
        }
        // Durations are reapplied on each call because both animators were built with whatever
        // delay was in force at set_move.
        ToLeftMove.setDuration(delay);
        ToRightMove.setDuration(delay);

        // A tap during a 150 ms toggle is dropped, and state keeps its old value.
        if (!ToLeftMove.isRunning() && !ToRightMove.isRunning() && !_crossfadeRunning) {
            if (state == false) {
                ToLeftMove.start();
                _crossfadeViews(mbackground_on_view, mbackground_off_view, delay);
                this.state = false;
            } else {
                ToRightMove.start();
                _crossfadeViews(mbackground_off_view, mbackground_on_view, delay);
                this.state = true;
            }
        }
    }
}
