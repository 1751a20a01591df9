/*
 * A filter that rounds a bitmap's corners and outlines them. On first construction it builds one
 * shared 400 by 400 rounded-rectangle mask. applyOption draws the source into an offscreen layer,
 * keeps only the parts where the stretched mask is opaque using DST_IN, and then strokes a rounded
 * border in the stroke colour chosen for that instance. The input bitmap is recycled.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.android.robustdrawable.RobustDrawable_FilterOption;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class RDOption_RoundedRect extends RobustDrawable_FilterOption {

    private Paint mPaint_Stroke = null;

    /**
     * These statics are shared by every instance and are created only by the first constructor
     * call.
     */
    private static Bitmap sBitmap_Clip = null;
    private static Rect sRect = null;
    private static Paint sPaint_Fill = null;

    /**
     * A value of -1 means not yet computed. After the first use these hold dp(5) and dp(1) in
     * pixels for all instances.
     */
    private static int Size_Round = -1;
    private static int Size_Stroke = -1;

    public RDOption_RoundedRect(){
        this(Color.WHITE);
    }
    public RDOption_RoundedRect(int pStrokeColor){
        if(Size_Round < 0){
            Size_Round = Tool_App.dp(5);
        }
        if(Size_Stroke < 0){
            Size_Stroke = Tool_App.dp(1);
        }

        mPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint_Stroke.setFilterBitmap(true);
        mPaint_Stroke.setAntiAlias(true);
        mPaint_Stroke.setDither(true);
        mPaint_Stroke.setColor(pStrokeColor);
        mPaint_Stroke.setStrokeWidth(Size_Stroke);
        mPaint_Stroke.setStrokeCap(Paint.Cap.ROUND);
        mPaint_Stroke.setStrokeJoin(Paint.Join.ROUND);
        mPaint_Stroke.setStyle(Paint.Style.STROKE);

        // The mask is built only once, so the stroke colour passed to later instances never
        // affects it.
        if(sBitmap_Clip == null){
            sBitmap_Clip = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(sBitmap_Clip);

            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setAntiAlias(true);
            p.setColor(Color.RED);

            // The mask is inset by half the stroke width, using integer division, so its edge
            // follows the centre line of the border drawn later. For example, a stroke of 3 gives
            // an inset of 1.
            c.drawRoundRect(new RectF(Size_Stroke / 2, Size_Stroke / 2, 400 - Size_Stroke / 2, 400 - Size_Stroke / 2), Size_Round, Size_Round, p);

            sRect = new Rect(0, 0, 400, 400);

            Paint mPaint_Stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint_Stroke.setFilterBitmap(true);
            mPaint_Stroke.setAntiAlias(true);
            mPaint_Stroke.setDither(true);
            mPaint_Stroke.setColor(Color.WHITE);
            mPaint_Stroke.setStrokeWidth(Size_Stroke);
            mPaint_Stroke.setStrokeCap(Paint.Cap.ROUND);
            mPaint_Stroke.setStrokeJoin(Paint.Join.ROUND);
            mPaint_Stroke.setStyle(Paint.Style.STROKE);

            sPaint_Fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            sPaint_Fill.setFilterBitmap(true);
            sPaint_Fill.setAntiAlias(true);
            sPaint_Fill.setDither(true);
        }
    }

    @Override
    public Bitmap applyOption(RobustDrawable_ConstantState pRDBitmapKey, Bitmap pBitmap) throws Throwable {
        Bitmap ret = Bitmap.createBitmap(pBitmap.getWidth(), pBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Rect lRect_Full = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());
        Rect lRect_Rect = new Rect(0, 0, pBitmap.getWidth(), pBitmap.getHeight());

        Canvas canvas = new Canvas(ret);
        canvas.drawColor(0);
        // The offscreen layer confines DST_IN to the freshly drawn source, and the masked result
        // is then composited onto the transparent output.
        int mSaveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(pBitmap, lRect_Full, lRect_Full, sPaint_Fill);
        sPaint_Fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The mask is stretched from 400x400 to the bitmap size, so its corner curve scales with
        // each axis separately.
        canvas.drawBitmap(sBitmap_Clip, sRect, lRect_Rect, sPaint_Fill);
        // The xfermode is cleared here because sPaint_Fill is shared and the next call draws the
        // source with it before setting DST_IN.
        sPaint_Fill.setXfermode(null);
        canvas.restoreToCount(mSaveCount);
        // Corner radii scale the same way as the stretched mask, using integer arithmetic. With
        // Size_Round 10 and a 200x100 bitmap, rx = 2000/400 = 5 and ry = 1000/400 = 2.
        canvas.drawRoundRect(
                new RectF(lRect_Rect.left + Size_Stroke / 2, lRect_Rect.top + Size_Stroke / 2, lRect_Rect.right - Size_Stroke / 2, lRect_Rect.bottom - Size_Stroke / 2),
                Size_Round * lRect_Rect.width() / 400, Size_Round  * lRect_Rect.height() / 400,
                mPaint_Stroke
        );

        pBitmap.recycle();

        return ret;
    }
}
