/*
 * Dispatches image-loading runnables to three lazily created executors: queueing, original-image
 * fetch and result-bitmap load. The chosen executor depends on each runnable's current state.
 * runAsync submits a cloned state at the queueing stage. runSync returns a memory-cached bitmap
 * when present; otherwise it drives a runnable on the calling thread from the original-image stage
 * until it finishes. All entry points call check first, so the executors exist before start uses
 * them.
 */
package com.obletra.android.anyimage;

import android.graphics.Bitmap;

final class ExecutorManager
{
    static void log(String pLog)
    {
        Tool.log("EM] "+pLog);
    }

    static private ExecutorService sExecutor_1Queue = null;
    static private ExecutorService sExecutor_2Download = null;
    static private ExecutorService sExecutor_3BitmapLoad = null;
    /**
     * Creates each executor only on first need; later calls reuse the same instances.
     */
    static private void check()
    {
        if(sExecutor_1Queue==null) sExecutor_1Queue = new ExecutorService(1,10,"1Queu");
        if(sExecutor_2Download==null) sExecutor_2Download = new ExecutorService(5,2,"2Down");
        if(sExecutor_3BitmapLoad==null) sExecutor_3BitmapLoad = new ExecutorService(2,2,"3Load");
    }

    static void runAsync(ZZ_RobustDrawable_ConstantState pRDCS, ExecutorRunnable.OnExecutorListener pOnExecutorListener)
    {
        try
        {
            check();
            ExecutorRunnable lExecutor = new ExecutorRunnable();
            // The runnable works on its own copy from cloneConstantState instead of the caller's
            // state object.
            lExecutor.mRDCS = pRDCS.cloneConstantState();
            lExecutor.mExecutorState = ExecutorRunnable.ExecutorState.S1_Queueing;
            lExecutor.addOnRDExecutorListener(pOnExecutorListener);
            start(lExecutor);
        }
        catch( Throwable exe )
        {
            // Failures while creating or submitting the runnable are reported and not rethrown, so
            // the listener may never be called.
            ZZ_RobustDrawable.ex(exe);
        }
    }

    static void runSyncIfCan(ZZ_RobustDrawable_ConstantState pRDCS, ExecutorRunnable.OnExecutorListener pOnExecutorListener)
    {
        try
        {
            check();
        }
        catch( Throwable exe )
        {
            ZZ_RobustDrawable.ex(exe);
        }
    }

    static Bitmap runSync(ZZ_RobustDrawable_ConstantState pRDCS)
    {
        // A memory-cache hit returns at once without running anything.
        Bitmap ret = ZZ_RobustDrawable.getMemCache( pRDCS );
        if(ret==null)
        {
            ExecutorRunnable run = new ExecutorRunnable();
            try
            {
                check();
                run.mRDCS = pRDCS;
                // Synchronous runs start at the fetch stage, skip queueing, and use the caller's
                // state object directly.
                run.mExecutorState = ExecutorRunnable.ExecutorState.S2_GetOrgImage;
                run.mSyncMode = true;

                    // run() is called repeatedly on this thread until the runnable reports it is
                    // finished.
                    while(run.isFinished()==false)
                    {
                        run.run();
                    }
                if( pRDCS instanceof AI_AndroidResource.RDCS_Resource )
                {
                    log("runSync State:"+run.mExecutorState +" run.mBitmap:"+run.mBitmap);
                    if( run.mBitmap!=null )
                        log("runSync run.mBitmap.isRecycled:"+run.mBitmap.isRecycled());
                }
            }
            catch (Throwable exe)
            {
                // On any failure, the cache entry for this state is removed and the runnable is
                // marked failed with no bitmap, so the method returns null.
                ZZ_RobustDrawable.removeMemCache( pRDCS );
                run.mFailedThrowable = exe;
                run.mExecutorState = ExecutorRunnable.ExecutorState.Z9_Failed;
                run.mBitmap = null;

                ZZ_RobustDrawable.ex( exe, "RDCS:"+pRDCS );
            }
            ret = run.mBitmap;
        }
        if( pRDCS instanceof AI_AndroidResource.RDCS_Resource )
        {
            log("runSync "+ret);
        }
        return ret;
    }

    static void start(ExecutorRunnable pExecutorRunnable)
    {
        // Each stage maps to its executor; when the runnable's state changes and start is called
        // again, it moves to the matching executor.
        switch( pExecutorRunnable.mExecutorState )
        {
            case S1_Queueing:
                sExecutor_1Queue.start(pExecutorRunnable);
                break;
            case S2_GetOrgImage:
                sExecutor_2Download.start(pExecutorRunnable);
                break;
            case S3_GetRstImage:
                sExecutor_3BitmapLoad.start(pExecutorRunnable);
                break;
            default:
                // Any other state, such as finished or failed, cannot be scheduled and throws with
                // the runnable's details.
                throw new IllegalStateException("Runnable Info\n" + pExecutorRunnable.getInfo());
        }
    }
}
