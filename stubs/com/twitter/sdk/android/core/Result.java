// Stand-in for Twitter Kit 3.x com.twitter.sdk.android.core.Result: the answer handed to Callback.success.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
