/*
 * Footer row for loading more items. true shows a spinning progress indicator, and false shows the
 * button that asks for more.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyrerio.smtownnow.androidapp.R;
import com.obletra.android.scalablelayout.ScalableLayout;

public class More_Data_Holder extends Base_Holder<Boolean> {
    @BindView(R.id.h_moredata_spin_kit)
    SpinKitView mSpinkit;
    @BindView(R.id.h_moredata_sl_button)
    ScalableLayout mButton;

    @Nullable
    View mRoot;

    public More_Data_Holder(@NonNull View root) {
        super(root);
        mRoot = root;
    }

    @Override
    public void setData(@Nullable Boolean data) {
        // true means loading: the button is hidden and the spinner shown. false is the reverse.
        if (data) {
            mButton.setVisibility(View.INVISIBLE);
            mSpinkit.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.VISIBLE);
            mSpinkit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
