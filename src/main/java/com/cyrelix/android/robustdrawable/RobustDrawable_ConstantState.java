package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The key of an image: its source (getGlobalKey, fetched by download_To_CacheFile_Original into the original cache
 * file), the size it is drawn at, the scale type and the filter options; the result is kept in the result cache file.
 */
public abstract class RobustDrawable_ConstantState extends Drawable.ConstantState {
    protected void log(String pLog) {
        Tool.log("RDCS] " + this + " " + pLog);
    }

    // the cache files of one source are written by one thread at a time
    private static final HashMap<String, ReentrantLock> sLocks = new HashMap<String, ReentrantLock>();

    protected boolean mIsDefaultBitmapKey = false;
    private boolean mDontBeSensitiveToSize = false;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    private final Rect mDstRect = new Rect();
    private final ArrayList<RobustDrawable_FilterOption> mFilterOptions = new ArrayList<RobustDrawable_FilterOption>();

    //region key ===========================================================================================
    protected abstract String getGlobalKey();

    public abstract RobustDrawable_ConstantState cloneConstantState();

    /**
     * Copies every field of the key. The option list is copied, but the option objects in it are
     * shared.
     */
    protected void setConstantState(RobustDrawable_ConstantState pRDCS) {
        mIsDefaultBitmapKey = pRDCS.mIsDefaultBitmapKey;
        mDontBeSensitiveToSize = pRDCS.mDontBeSensitiveToSize;
        mScaleType = pRDCS.mScaleType;
        mDstRect.set(pRDCS.mDstRect);
        mFilterOptions.clear();
        mFilterOptions.addAll(pRDCS.mFilterOptions);
    }

    // the source's key, the size (unless the key is not sensitive to it), the scale type and the options
    private String getResultKey() {
        // With global key "a", 200x100, CENTER_CROP and no options this gives
        // "a_200x100_CENTER_CROP"; without size it gives "a__CENTER_CROP". Options count only by
        // their class name.
        StringBuilder aKey = new StringBuilder(String.valueOf(getGlobalKey())).append('_');
        if (!mDontBeSensitiveToSize) {
            aKey.append(getDstWidth()).append('x').append(getDstHeight());
        }
        aKey.append('_').append(mScaleType);
        for (RobustDrawable_FilterOption aOption : mFilterOptions) {
            aKey.append('_').append(aOption.getClass().getSimpleName());
        }
        return aKey.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash follow the result key. So states with the same source, size, scale
        // type and option classes share one memory-cache entry and one result file.
        return o instanceof RobustDrawable_ConstantState && getResultKey().equals(((RobustDrawable_ConstantState) o).getResultKey());
    }

    @Override
    public int hashCode() {
        return getResultKey().hashCode();
    }

    @Override
    public String toString() {
        return getResultKey();
    }
    //endregion

    //region size, scale type, options =====================================================================
    public void setDontBeSensitiveToSize(boolean pDontBeSensitiveToSize) {
        mDontBeSensitiveToSize = pDontBeSensitiveToSize;
    }

    public void setScaleType(ImageView.ScaleType pScaleType) {
        mScaleType = pScaleType;
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    void setDstRect(Rect pDstRect) {
        mDstRect.set(pDstRect);
    }

    public Rect getDstRect() {
        // A copy, so callers cannot change the key through it.
        return new Rect(mDstRect);
    }

    public int getDstWidth() {
        return mDstRect.width();
    }

    public int getDstHeight() {
        return mDstRect.height();
    }

    // the drawable has a size to decode at
    public boolean onBounded() {
        // A zero or negative width or height counts as not bounded, and load() does nothing.
        return getDstWidth() > 0 && getDstHeight() > 0;
    }

    // options are applied in the order they were added, before the result is kept
    public RobustDrawable_ConstantState addFilterOption(RobustDrawable_FilterOption pFilterOption) {
        mFilterOptions.add(pFilterOption);
        return this;
    }

    public boolean isHardOption() {
        for (RobustDrawable_FilterOption aOption : mFilterOptions) {
            // One hard option makes the whole key hard.
            if (aOption.isHardOption()) {
                return true;
            }
        }
        return false;
    }

    Bitmap applyOptions(Bitmap pBitmap) throws Throwable {
        Bitmap aBitmap = pBitmap;
        for (RobustDrawable_FilterOption aOption : mFilterOptions) {
            // Each option gets the previous one's output, so the order of addFilterOption matters.
            aBitmap = aOption.applyOption(this, aBitmap);
        }
        return aBitmap;
    }

    // the image may be made on the main thread when the drawable is bounded
    public boolean isExecutableInMainThread() {
        // False here; a subclass returns true to be made synchronously in load().
        return false;
    }
    //endregion

    //region cache files ===================================================================================
    protected abstract void download_To_CacheFile_Original() throws Throwable;

    // one thread at a time writes the original
    void doDownload_To_CacheFile_Original() throws Throwable {
        // The lock is taken before the try, so the finally never releases a lock this call did not
        // get.
        lock_Acquire_CacheFiles();
        try {
            download_To_CacheFile_Original();
        } finally {
            lock_Release_CacheFiles();
        }
    }

    boolean isLoadable() {
        // A missing file has length 0 too, so a missing or empty original is not loadable.
        return getCacheFile_Original().length() > 0;
    }

    private ReentrantLock getLock() {
        // Get-or-create under sLocks, so two threads never get different locks for one global key.
        synchronized (sLocks) {
            ReentrantLock aLock = sLocks.get(getGlobalKey());
            if (aLock == null) {
                aLock = new ReentrantLock();
                sLocks.put(getGlobalKey(), aLock);
            }
            return aLock;
        }
    }

    boolean lock_IsAcquired_CacheFiles() {
        // True while any thread holds it, not only the current one.
        return getLock().isLocked();
    }

    void lock_Acquire_CacheFiles() {
        getLock().lock();
    }

    void lock_Release_CacheFiles() {
        // Releasing a lock this thread does not hold does nothing instead of throwing. Each
        // release undoes one acquire of the reentrant lock.
        if (getLock().isHeldByCurrentThread()) {
            getLock().unlock();
        }
    }

    private static File getCacheDir() {
        File aDir = new File(RobustDrawable.getContext().getCacheDir(), "RobustDrawable");
        // The folder is made on every call if it is missing; the result is not checked.
        aDir.mkdirs();
        return aDir;
    }

    private static String md5(String pText) {
        try {
            // %032x restores the leading zeros that BigInteger drops, so the name is always 32 hex
            // digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pText.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public File getCacheFile_Original() {
        // String.valueOf makes a null global key name the file after "null".
        return new File(getCacheDir(), "O_" + md5(String.valueOf(getGlobalKey())));
    }

    File getCacheFile_Result() {
        return new File(getCacheDir(), "R_" + md5(getResultKey()) + ".png");
    }

    // an original outside the cache folder (a local image) is the source itself and stays
    void deleteCacheFiles() {
        getCacheFile_Result().delete();
        if (getCacheDir().equals(getCacheFile_Original().getParentFile())) {
            getCacheFile_Original().delete();
        }
    }
    //endregion

    @Override
    public Drawable newDrawable() {
        // Each new drawable gets its own clone, because onBoundsChange changes the state it holds.
        return new RobustDrawable(cloneConstantState());
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
