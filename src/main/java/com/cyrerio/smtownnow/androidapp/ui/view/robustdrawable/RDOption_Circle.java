/*
 * A filter that crops a bitmap to its largest centered circle. It draws an opaque disc onto a
 * transparent ARGB_8888 bitmap of the same size, then draws the source with SRC_IN so only pixels
 * inside the disc remain. The input bitmap is recycled, so callers must not use it afterwards.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;

public class RDOption_Circle extends RobustDrawable_FilterOption {

    @Override
    public Bitmap applyOption(RobustDrawable_ConstantState pRDBitmapKey, Bitmap pBitmap) throws Throwable {
        Bitmap ret = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        float lCircle_X = pBitmap.getWidth() / 2.0f;
        float lCircle_Y = pBitmap.getHeight() / 2.0f;
        // A 200x100 input gives center (100,50) and radius 50, so the sides of wide images become
        // transparent.
        float lCircle_Radius = Math.min(lCircle_X, lCircle_Y);

        Canvas canvas = new Canvas(ret);
        // Only the disc's alpha matters, because SRC_IN keeps the source's colours wherever the
        // disc is opaque.
        int color = 0xff424242;
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(lCircle_X, lCircle_Y, lCircle_Radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(pBitmap, rect, rect, paint);

        pBitmap.recycle();
        return ret;
    }
}
