package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' result status.
 */
public class Status {

    /**
     * Holds a flag where the library keeps a status code.
     */
    private final boolean mSuccess;

    public Status(boolean success) {
        mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
