/*
 * Runs image loads for RobustDrawable constant states through three lazily created executors, one
 * per stage: queueing, downloading to cache files, and decoding to a bitmap. runAsync builds an
 * ExecutorRunnable at the queueing stage, and start routes it to the pool that matches its current
 * state. The runnable calls start again after each stage, so a task hops from pool to pool until
 * it finishes and tells its listeners. runSync skips the pools and drives the same stages on the
 * caller's thread, returning the memory-cached bitmap when one exists.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;

/*
 * Task 를 분리하자
 * Queueing:Task 가 들어온다.  큐에 담겨진다.
 * - 완료 시엔 Listener호출
 * - Queueing
 * - Downloading : DownLoad Cache Files
 * - Load to Bitmap
 */
final class ExecutorManager {
    static void log(String pLog) {
        Tool.log("EM] " + pLog);
    }

    private static ExecutorService sExecutor_1Queue = null;
    private static ExecutorService sExecutor_2Download = null;
    private static ExecutorService sExecutor_3BitmapLoad = null;

    /**
     * Lazily builds all three executors under the class lock; testing only the first is enough
     * because all three are assigned together inside the same synchronized block.
     */
    private static synchronized void check() {
        if (sExecutor_1Queue != null) {
            return;
        }
        sExecutor_1Queue = new ExecutorService(1, 10, "1Queu");
        sExecutor_2Download = new ExecutorService(5, 2, "2Down");
        sExecutor_3BitmapLoad = new ExecutorService(2, 2, "3Load");
    }

    static void runAsync(RobustDrawable_ConstantState pRDCS, ExecutorRunnable.OnExecutorListener pOnExecutorListener) {
        try {
            check();
            ExecutorRunnable lExecutor = new ExecutorRunnable();
            // The worker gets the result of cloneConstantState rather than the caller's object,
            // and it starts at S1_Queueing so start hands it to the queue pool.
            lExecutor.mRDCS = pRDCS.cloneConstantState();
            lExecutor.mExecutorState = ExecutorRunnable.ExecutorState.S1_Queueing;
            lExecutor.addOnRDExecutorListener(pOnExecutorListener);
            start(lExecutor);
        } catch (Throwable e) {
            RobustDrawable.ex(e);
        }
    }

    static void runSyncIfCan(RobustDrawable_ConstantState pRDCS, ExecutorRunnable.OnExecutorListener pOnExecutorListener) {
        try {
            check();
        } catch (Throwable e) {
            RobustDrawable.ex(e);
        }
    }

    static Bitmap runSync(RobustDrawable_ConstantState pRDCS) {
        Bitmap ret = RobustDrawable.getMemCache(pRDCS);
        if (ret == null) {
            ExecutorRunnable run = new ExecutorRunnable();
            try {
                check();
                run.mRDCS = pRDCS;
                // Starts at S2_Downloading, skipping the empty queueing stage, and sync mode stops
                // run() from handing the task to a pool. Each loop pass therefore advances one
                // stage here: S2 to S3, then S3 to Z9_Successed or Z9_Failed.
                run.mExecutorState = ExecutorRunnable.ExecutorState.S2_Downloading;
                run.mSyncMode = true;
                while (!run.isFinished()) {
                    // state를 변경하며 돌아주는 것이다.
                    run.run();
                }
                if (pRDCS instanceof RD_Resource.RDCS_Resource) {
                    log("runSync State:" + run.mExecutorState + " run.mBitmap:" + run.mBitmap);
                    if (run.mBitmap != null) {
                        log("runSync run.mBitmap.isRecycled:" + run.mBitmap.isRecycled());
                    }
                }
            } catch (Throwable e) {
                // Exceptions escaping run() itself are turned into a failed result with a null
                // bitmap, and the memory cache entry is evicted so a later call misses the cache
                // and loads again.
                RobustDrawable.removeMemCache(pRDCS);
                run.mFailedThrowable = e;
                run.mExecutorState = ExecutorRunnable.ExecutorState.Z9_Failed;
                run.mBitmap = null;
                RobustDrawable.ex(e, "RDCS:" + pRDCS);
            }
            ret = run.mBitmap;
        }

        if (pRDCS instanceof RD_Resource.RDCS_Resource) {
            log("runSync " + ret);
        }
        return ret;
    }

    static void start(ExecutorRunnable pExecutorRunnable) {
        switch (pExecutorRunnable.mExecutorState) {
            case S1_Queueing:
                sExecutor_1Queue.start(pExecutorRunnable);
                break;
            case S2_Downloading:
                sExecutor_2Download.start(pExecutorRunnable);
                break;
            case S3_BitmapLoading:
                sExecutor_3BitmapLoad.start(pExecutorRunnable);
                break;
            // Only the three working stages have a pool; a finished runnable that reaches here
            // throws with its getInfo dump.
            default:
                throw new IllegalStateException("Runnable Info\n" + pExecutorRunnable.getInfo());
        }
    }
}
