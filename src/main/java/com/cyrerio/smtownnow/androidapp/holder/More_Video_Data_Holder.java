/*
 * Shows either a tappable button area or a loading spinner in one list row, chosen by the Boolean
 * passed to setData; getRoot returns the row view kept from the constructor.
 */
package com.cyrerio.smtownnow.androidapp.holder;

import android.view.View;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyrerio.smtownnow.androidapp.R;
import com.obletra.android.scalablelayout.ScalableLayout;

public class More_Video_Data_Holder extends Base_Holder<Boolean> {

    @BindView(R.id.h_moredata_sl_button) ScalableLayout mButton;
    @BindView(R.id.h_moredata_spin_kit)  SpinKitView mSpinkit;

    View mRoot;

    public More_Video_Data_Holder(View rView){
        super(rView);
        mRoot = rView;
    }

    @Override
    public void setData(Boolean isLoading) {
        // INVISIBLE rather than GONE keeps both views' space, so the row keeps its size when
        // switching; a null Boolean throws on unboxing.
        if(isLoading){
            mButton.setVisibility(View.INVISIBLE);
            mSpinkit.setVisibility(View.VISIBLE);
        }else{
            mButton.setVisibility(View.VISIBLE);
            mSpinkit.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
