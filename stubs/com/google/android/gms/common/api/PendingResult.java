package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Play services' pending result. The result is already there when this is
 * made, so the callback hears it at once, well within any wait.
 */
public class PendingResult<R> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    /**
     * Ignores maxTime and timeUnit, so no timeout ever fires.
     */
    public void setResultCallback(ResultCallback<R> callback, long maxTime, TimeUnit timeUnit) {
        callback.onResult(mResult);
    }
}
