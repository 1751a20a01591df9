/*
 * Pairs a data value with an abstract way to derive an S3 key from it. After setRobustDrawable
 * links a drawable state, getDstWidth and getDstHeight report that state's target size, and they
 * return -1 until then.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;

public abstract class RDGetS3KeyFromData<T> {

    private T mRDData;
    public T getRDData(){return mRDData;}

    public RDGetS3KeyFromData(T pRDData){
        mRDData = pRDData;
    }

    private RobustDrawable_ConstantState mParent = null;
    /**
     * This method is package-private, so only classes in this package can link the state.
     */
    void setRobustDrawable(RobustDrawable_ConstantState pParent){
        mParent = pParent;
    }

    public int getDstWidth(){ return mParent != null ? mParent.getDstWidth() : -1; }
    public int getDstHeight(){ return mParent != null ? mParent.getDstHeight() : -1; }

    public abstract String getS3KeyFromData(boolean pIsHighDensityImage);
}
