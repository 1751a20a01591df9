package com.cyrelix.android.robustdrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.cyrelix.lib.core.JMLog;

import java.util.Map;

/**
 * A drawable of the image its key names (RD_Resource, and the app's subclasses), decoded at the size it is drawn at:
 * from the memory cache, else from the cache files or its source on the workers of ExecutorManager, shown once loaded.
 */
public class RobustDrawable extends Drawable {
    //region the library: its context, its log, the memory cache ===========================================
    private static Context sContext = null;

    /** Hands the library the app's context (the application's is kept), before the first image is asked for. */
    public static void init(Context pContext) {
        // The application's context is kept so that this static field holds no activity.
        sContext = pContext.getApplicationContext();
    }

    /**
     * Throws until init(Context) has been called.
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("RobustDrawable.init(Context) first");
        }
        return sContext;
    }

    public static void ex(Throwable e) {
        JMLog.ex(e);
    }

    public static void ex(Throwable e, String pMessage) {
        JMLog.ex(e, pMessage);
    }

    // bitmaps by their key, up to an eighth of the heap
    private static final LruCache<RobustDrawable_ConstantState, Bitmap> sMemCache =
            new LruCache<RobustDrawable_ConstantState, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                // The budget is in bytes: an eighth of the heap, capped at Integer.MAX_VALUE (a
                // 256 MB heap gives 32 MB). Every pixel counts as 4 bytes whatever its config, so
                // a 100x50 bitmap weighs 20,000.
                @Override
                protected int sizeOf(RobustDrawable_ConstantState pRDCS, Bitmap pBitmap) {
                    return pBitmap.getWidth() * pBitmap.getHeight() * 4;
                }
            };

    static Bitmap getMemCache(RobustDrawable_ConstantState pRDCS) {
        Bitmap aBitmap = sMemCache.get(pRDCS);
        // A bitmap recycled while cached (see recycleAll) is dropped and reported as a miss.
        if (aBitmap != null && aBitmap.isRecycled()) {
            sMemCache.remove(pRDCS);
            return null;
        }
        return aBitmap;
    }

    static void putMemCache(RobustDrawable_ConstantState pRDCS, Bitmap pBitmap) {
        // The key is stored as a clone because the caller's state changes with its bounds. A
        // stored key that changed later would no longer hash to its entry.
        sMemCache.put(pRDCS.cloneConstantState(), pBitmap);
    }

    static void removeMemCache(RobustDrawable_ConstantState pRDCS) {
        sMemCache.remove(pRDCS);
    }

    // empties the memory cache and recycles its bitmaps (those of default keys, the resources, only with pWithDefaultBitmaps)
    static void recycleAll(boolean pWithDefaultBitmaps, boolean pRunGC) {
        // The loop walks a snapshot, so removing entries during it is allowed.
        for (Map.Entry<RobustDrawable_ConstantState, Bitmap> aEntry : sMemCache.snapshot().entrySet()) {
            if (pWithDefaultBitmaps || !aEntry.getKey().mIsDefaultBitmapKey) {
                sMemCache.remove(aEntry.getKey());
                // Same lock as draw(), so a bitmap is never recycled while it is being drawn.
                synchronized (aEntry.getValue()) {
                    aEntry.getValue().recycle();
                }
            }
        }
        if (pRunGC) {
            System.gc();
        }
    }
    //endregion

    private final RobustDrawable_ConstantState mRDCS;
    /**
     * The key of the last load, compared to skip a repeated load and to drop late results.
     */
    private RobustDrawable_ConstantState mRequested = null;
    private Bitmap mBitmap = null;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RobustDrawable(RobustDrawable_ConstantState pRDCS) {
        mRDCS = pRDCS;
    }

    @Override
    public RobustDrawable_ConstantState getConstantState() {
        return mRDCS;
    }

    @Override
    protected void onBoundsChange(Rect pBounds) {
        super.onBoundsChange(pBounds);
        mRDCS.setDstRect(pBounds);
        load();
    }

    // the image at this size: from the memory cache, else made here when the key allows it, else by the workers
    private void load() {
        // Nothing to do with no size yet, or when this same key was already asked for.
        if (!mRDCS.onBounded() || mRDCS.equals(mRequested)) {
            return;
        }
        // A clone, so later bound changes leave this request's key alone; callbacks compare it by
        // identity.
        final RobustDrawable_ConstantState aRequested = mRDCS.cloneConstantState();
        mRequested = aRequested;
        Bitmap aBitmap = getMemCache(aRequested);
        if (aBitmap == null && aRequested.isExecutableInMainThread()) {
            aBitmap = ExecutorManager.runSync(aRequested);
        }
        if (aBitmap != null) {
            show(aBitmap);
            return;
        }
        ExecutorManager.runAsync(aRequested, new ExecutorRunnable.OnExecutorListener() {
            @Override
            public void onExecuted(final ExecutorRunnable pExecutorRunnable) {
                // Shown on the main thread, and only if this is still the latest request. A late
                // result for an older size is dropped.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRequested == aRequested && pExecutorRunnable.mBitmap != null) {
                            show(pExecutorRunnable.mBitmap);
                        }
                    }
                });
            }
        });
    }

    private void show(Bitmap pBitmap) {
        mBitmap = pBitmap;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas pCanvas) {
        // Read once, because mBitmap can be replaced during the draw.
        Bitmap aBitmap = mBitmap;
        if (aBitmap == null) {
            return;
        }
        synchronized (aBitmap) {
            if (aBitmap.isRecycled()) {
                // recycled with the memory cache: asked for again
                mBitmap = null;
                mRequested = null;
                load();
            } else {
                pCanvas.drawBitmap(aBitmap, null, getBounds(), mPaint);
            }
        }
    }

    @Override
    public void setAlpha(int pAlpha) {
        mPaint.setAlpha(pAlpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter pColorFilter) {
        mPaint.setColorFilter(pColorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the bitmap may have alpha and setAlpha can fade it.
        return PixelFormat.TRANSLUCENT;
    }
}
