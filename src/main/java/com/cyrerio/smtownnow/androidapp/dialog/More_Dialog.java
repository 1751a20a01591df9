/*
 * Untitled dialog with three tappable rows; it closes itself and tells one OnClickView listener
 * which row was tapped.
 */
package com.cyrerio.smtownnow.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.cyrerio.smtownnow.androidapp.R;

public class More_Dialog extends Dialog implements View.OnClickListener
{
    /**
     * Must be set before the user taps a row, since onClick calls it without a check.
     */
    OnClickView mListener;

    public More_Dialog(Context context)
    {
        super(context);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_more);

        findViewById(R.id.d_more_tv_copy_url).setOnClickListener(this);
        findViewById(R.id.d_more_tv_open_internet).setOnClickListener(this);
        findViewById(R.id.d_more_tv_share).setOnClickListener(this);
    }

    public void setOnClickEventListener(OnClickView listener)
    {
        mListener = listener;
    }

    @Override
    public void onClick(View view)
    {
        // Dismissed before dispatch, so the dialog is already closing whatever the listener does.
        dismiss();

        switch (view.getId())
        {
            case R.id.d_more_tv_copy_url:
                mListener.OnClickCopyUrl();
                break;
            case R.id.d_more_tv_open_internet:
                mListener.OnClickOpenIneternet();
                break;
            case R.id.d_more_tv_share:
                mListener.OnClickShare();
                break;
        }
    }

    /**
     * One callback per row; the tapped view's id selects which one is called.
     */
    public interface OnClickView
    {
        void OnClickCopyUrl();
        void OnClickOpenIneternet();
        void OnClickShare();
    }
}
