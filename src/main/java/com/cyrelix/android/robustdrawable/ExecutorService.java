/*
 * Runs ExecutorRunnable tasks on a pool of exactly pThreadCount daemon threads of priority
 * pPriority; further tasks wait in an unbounded queue in the order start gave them.
 */
package com.cyrelix.android.robustdrawable;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The workers of one stage: pThreadCount threads of pPriority, named after the stage; an idle one ends after a while. */
final class ExecutorService {
    private final ThreadPoolExecutor mExecutor;

    ExecutorService(int pThreadCount, final int pPriority, final String pName) {
        final AtomicInteger aCount = new AtomicInteger();
        mExecutor = new ThreadPoolExecutor(pThreadCount, pThreadCount, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable pRunnable) {
                Thread aThread = new Thread(pRunnable, "RD" + pName + "-" + aCount.incrementAndGet());
                aThread.setPriority(pPriority);
                aThread.setDaemon(true);
                return aThread;
            }
        });
        // Core and maximum sizes are equal, so without this no thread would ever time out. With
        // it, a thread idle for two seconds ends, and a later start creates a new one.
        mExecutor.allowCoreThreadTimeOut(true);
    }

    void start(ExecutorRunnable pExecutorRunnable) {
        mExecutor.execute(pExecutorRunnable);
    }
}
