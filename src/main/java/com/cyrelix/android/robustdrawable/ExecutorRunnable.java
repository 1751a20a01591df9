/*
 * Carries one image load through its stages as a small state machine, holding the constant state,
 * the resulting bitmap, any failure and the listeners to notify. Each run() call does the work for
 * the current state. Its finally block then moves to the next state and, unless mSyncMode is set,
 * resubmits the task through ExecutorManager.start so the next pool picks it up. Decoding tries
 * the memory cache, then a result cache file, and otherwise rebuilds the bitmap from the original
 * cache file and writes it back. Once the state reaches Z9_Successed or Z9_Failed, run() reports
 * any error and calls every listener.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class ExecutorRunnable implements Runnable {
    void log(String pLog) {
        Tool.log("ER:" + Thread.currentThread().getName() + "] " + mRDCS + " " + pLog);
    }

    enum ExecutorState {
        S1_Queueing, S2_Downloading, S3_BitmapLoading, Z9_Failed, Z9_Successed
    }

    boolean mSyncMode = false;
    ExecutorState mExecutorState;
    RobustDrawable_ConstantState mRDCS;
    Bitmap mBitmap;
    Throwable mFailedThrowable;
    /**
     * Listeners are kept in a set, so the same listener added twice is called once. Both iteration
     * and adds lock the set, as a synchronized set needs for iteration.
     */
    private Set<OnExecutorListener> mListeners = Collections.synchronizedSet(new HashSet<OnExecutorListener>());

    public boolean isFinished() {
        return mExecutorState == ExecutorState.Z9_Failed || mExecutorState == ExecutorState.Z9_Successed;
    }

    @Override
    public void run() {
        try {
            switch (mExecutorState) {
                case S1_Queueing:
                    process1Queueing();
                    break;
                case S2_Downloading:
                    process2Download();
                    break;
                case S3_BitmapLoading:
                    process3BitmapLoading();
                    break;
                default:
                    throw new IllegalStateException("info====\n" + getInfo());
            }
        } catch (final Throwable e) {
            mExecutorState = ExecutorState.Z9_Failed;
            mFailedThrowable = e;
        } finally {
            // 상태를 다음으로 돌린다.
            switch (mExecutorState) {
                case S1_Queueing:
                    // The state is advanced before start so ExecutorManager routes the task to the
                    // next stage's pool rather than the same one.
                    mExecutorState = ExecutorState.S2_Downloading;
                    if (mSyncMode == false) {
                        ExecutorManager.start(this);
                    }
                    break;
                case S2_Downloading:
                    mExecutorState = ExecutorState.S3_BitmapLoading;
                    if (mSyncMode == false) {
                        ExecutorManager.start(this);
                    }
                    break;
                // Reached when process3BitmapLoading returns without setting a final state, for
                // example when it gets no bitmap and the state is not loadable, or on the early
                // main-thread return; the task then counts as successful with a null mBitmap.
                case S3_BitmapLoading:
                    mExecutorState = ExecutorState.Z9_Successed;
                    break;
                default:
                    break;
            }
        }
        // Listeners are called only by the run() call that reached a final state; intermediate
        // stages return without notifying anyone.
        switch (mExecutorState) {
            case Z9_Failed:
            case Z9_Successed:
                submitToListeners();
                break;
            default:
                break;
        }
    }

    String getInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("State: " + mExecutorState + "\n");
        sb.append("RDCS: " + mRDCS + "\n");
        sb.append("Bitmap: " + mBitmap + "\n");
        if (mBitmap != null) {
            sb.append("BitmapRecycled: " + mBitmap.isRecycled() + "\n");
        }
        sb.append("ListenersSize: " + mListeners.size());

        return sb.toString();
    }

    /**
     * On failure any bitmap still held is recycled, its memory cache entry is removed and mBitmap
     * is cleared, so listeners see null rather than a recycled bitmap.
     */
    private void submitToListeners() {
        if (mExecutorState == ExecutorState.Z9_Failed) {
            if (mBitmap != null) {
                if (!mBitmap.isRecycled()) {
                    mBitmap.recycle();
                    RobustDrawable.removeMemCache(mRDCS);
                }
                mBitmap = null;
            }
        }
        if (mFailedThrowable != null) {
            RobustDrawable.ex(mFailedThrowable);
        }
        synchronized (mListeners) {
            for (OnExecutorListener listener : mListeners) {
                listener.onExecuted(this);
            }
        }
    }

    private void process1Queueing() {
    }

    /**
     * Download errors are swallowed here, so this stage always advances; process3BitmapLoading
     * downloads again when the state is not loadable.
     */
    private void process2Download() throws Throwable {
        try {
            if (mRDCS.getGlobalKey() != null) {
                mRDCS.doDownload_To_CacheFile_Original();
            }
        } catch (Throwable e) {
        }
    }

    private void process3BitmapLoading() throws Throwable {
        try {
            // On the main thread, if the cache-file lock is already held, the stage returns
            // without acquiring it and leaves mBitmap null; the finally below still calls the
            // release.
            if (Tool.isMainThread() && mRDCS.lock_IsAcquired_CacheFiles()) {
                return;
            }
            mRDCS.lock_Acquire_CacheFiles();

            Bitmap bm = null;
            if (bm == null) {
                // Mem Cache 처리
                bm = RobustDrawable.getMemCache(mRDCS);
                if (bm != null) {
                    // A recycled bitmap found in the memory cache is evicted and treated as a
                    // miss, so it is rebuilt from the cache files.
                    if (bm.isRecycled()) {
                        RobustDrawable.removeMemCache(mRDCS);
                        bm = null;
                    }
                }
            }
            if (bm == null) {
                // 메모리 정보가 없어서 파일에서 읽어야 하는 상황일 때
                if (mRDCS.getGlobalKey() != null) {
                    // 파일이 존재하면 날짜를 비교한다.
                    // 파일이 더 새로우면 기존의 Output파일을 사용
                    // 파일의 날짜가 소스 파일과 같거나 더 낮으면 Output파일 생성
                    if (!mRDCS.isLoadable()) {
                        // 임시 파일이 없으므로, 다운로드한다.
                        mRDCS.doDownload_To_CacheFile_Original();
                    }
                    bm = loadBitmapWithCacheFile();
                }
            }
            if (bm != null) {
                if (bm.isRecycled()) {
                    throw new IllegalStateException("Bitmap이 Recycle되어 있넹");
                }
                // Setting Z9_Successed here makes the finally in run() skip its own transition.
                mExecutorState = ExecutorState.Z9_Successed;
                log("process3BitmapLoading bm:" + bm);
                mBitmap = bm;
                RobustDrawable.putMemCache(mRDCS, bm);// 캐시로 올리자.
                mFailedThrowable = null;// 성공했으므로 에러를 감추자
            } else {
                // 최종적으로 비트맵이 없음
                if (mRDCS.isLoadable()) {
                    // 로드가능한 상태인데 Bitmap이 비어있으면 안됨
                    throw new IllegalStateException("Loadable인데 Bitmap이 null이넹 Key: " + mRDCS);
                }
            }
        } catch (Throwable e) {
            // On any failure the cache files are deleted, so the next attempt starts over, and an
            // OutOfMemoryError also recycles every cached bitmap through recycleAll.
            if (mBitmap != null) {
                if (!mBitmap.isRecycled()) {
                    mBitmap.recycle();
                }
            }
            mRDCS.deleteCacheFiles();
            mFailedThrowable = e;
            mExecutorState = ExecutorState.Z9_Failed;

            // 모든 비트맵을 재활용한다.
            mBitmap = null;
            if (e instanceof OutOfMemoryError) {
                RobustDrawable.recycleAll(true, true);
            }
            String lMsg = "";
            // Building the message is guarded separately so that an error there cannot replace the
            // original exception being reported.
            try {
                lMsg = "Key: " + mRDCS.getGlobalKey() + " DstRect:" + mRDCS.getDstRect();
            } catch (Throwable e2) {
            }
            RobustDrawable.ex(e, lMsg);
            return;
        } finally {
            mRDCS.lock_Release_CacheFiles();
        }
    }

    /**
     * Returns null when the original cache file is absent. A result file is reused only if its
     * timestamp is strictly newer than the original's: with equal times, say both 1000, the bitmap
     * is rebuilt. Rebuilding decodes the original at the target size, rotates it by its EXIF data,
     * center-crops it for CENTER_CROP, applies the state's options and saves it to the result file
     * as PNG.
     */
    private Bitmap loadBitmapWithCacheFile() throws Throwable {
        Bitmap bm = null;
        File lCacheFile_Original = mRDCS.getCacheFile_Original();
        if (!lCacheFile_Original.exists()) {
            // 원본이 없다. 버리자.
            return null;
        }
        File lCacheFile_Result = mRDCS.getCacheFile_Result();
        FileOutputStream fos = null;

        try {
            try {
                if (lCacheFile_Result.exists() && lCacheFile_Result.lastModified() > mRDCS.getCacheFile_Original().lastModified()) {
                    FileInputStream fis = new FileInputStream(lCacheFile_Result);
                    bm = BitmapFactory.decodeStream(fis);
                    fis.close();
                }
            } catch (Throwable e) {
                if (bm != null) {
                    if (!bm.isRecycled()) {
                        bm.recycle();
                    }
                    bm = null;
                }
                RobustDrawable.ex(e);// 예외는 로그만 쌓자
            }
            if (bm == null) {
                // 생성한다.
                bm = Tool_Bitmap.createBitmap(mRDCS.getCacheFile_Original(), mRDCS.getDstWidth(), mRDCS.getDstHeight());
                bm = Tool_Bitmap.rotateByEXIF(bm, mRDCS.getCacheFile_Original());
                // 첫번째 Scale 처리
                switch (mRDCS.getScaleType()) {
                    case CENTER_CROP:
                        // Image 크기를 유지하면서 잘라내야 한다.
                        bm = Tool_Bitmap.scaleCenterCrop(bm, mRDCS.getDstWidth(), mRDCS.getDstHeight());
                        break;
                    default:
                        break;
                }
                bm = mRDCS.applyOptions(bm);

                fos = new FileOutputStream(lCacheFile_Result);
                bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
                return bm;
            } else {
                // Cache에서 읽은 것이라서 바로 읽은 것을 보여주자.
                return bm;
            }
        } catch (Throwable e) {
            // Any failure while rebuilding deletes the cache files and recycles the partial bitmap
            // before rethrowing to process3BitmapLoading.
            mRDCS.deleteCacheFiles();
            if (bm != null) {
                if (!bm.isRecycled()) {
                    synchronized (bm) {
                        bm.recycle();
                    }
                }
                bm = null;
            }
            throw e;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e) {
                }
            }
            if (bm == null) {
                mRDCS.deleteCacheFiles();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two runnables are equal when their constant states are equal; otherwise Object's
        // identity check decides.
        if (o instanceof ExecutorRunnable && mRDCS.equals(((ExecutorRunnable) o).mRDCS)) {
            return true;
        }
        return super.equals(o);
    }

    interface OnExecutorListener {
        void onExecuted(ExecutorRunnable pExecutorRunnable);
    }

    public ExecutorRunnable addOnRDExecutorListener(OnExecutorListener pListener) {
        synchronized (mListeners) {
            mListeners.add(pListener);
        }
        return this;
    }
}
