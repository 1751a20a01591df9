// Stand-in for Google Play services com.google.android.gms.tasks.Task: an already finished task (a result or an
// exception); listeners are posted to the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult mResult;
    private final Exception mException;

    public Task(TResult result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public boolean isSuccessful() {
        return mException == null;
    }

    /**
     * Null on failure here; Play services throws a RuntimeExecutionException.
     */
    public TResult getResult() {
        return mResult;
    }

    public Exception getException() {
        return mException;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
