/*
 * Abstract bitmap transform taking the constant state and input bitmap; subclasses may report
 * themselves hard, otherwise false.
 */
package com.obletra.android.anyimage;

import android.graphics.Bitmap;

public abstract class AnyImageDstOption
{
    protected void log(String pLog)
    {
        Tool.log("AnyImageDstOption] Class:"+this.getClass().getSimpleName() + " Log:"+pLog);
    }

    abstract public Bitmap applyOption( ZZ_RobustDrawable_ConstantState pRDCS, Bitmap pBitmap ) throws Throwable;

    public boolean isHardOption()
    {
        return false;
    }
}
