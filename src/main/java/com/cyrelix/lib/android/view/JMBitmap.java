/*
 * Holds one Bitmap reference that can be replaced, read or recycled, and logs at finalization
 * whether a held bitmap was already recycled.
 */
package com.cyrelix.lib.android.view;

import android.graphics.Bitmap;

import com.cyrelix.lib.core.JMLog;

public class JMBitmap
{
    Bitmap mBitmap = null;

    @Override
    protected void finalize() throws Throwable
    {
        // Logs only when a bitmap is held, reporting its recycled state.
        if(mBitmap != null)
            JMLog.lib("JMBitmap finalized "+mBitmap.isRecycled());
        super.finalize();
    }

    public Bitmap getBitmap()
    {
        return mBitmap;
    }
    public void setBitmap(Bitmap pBitmap)
    {
        mBitmap = pBitmap;
    }
    public void recycle()
    {
        mBitmap.recycle();
    }
}
