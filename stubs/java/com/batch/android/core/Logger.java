/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.core;

import android.util.Log;

/**
 * The SDK's log, written to the Android log under the tag "Batch".
 */
public final class Logger {

    private static final String TAG = "Batch";

    private Logger() {
    }

    public static void internal(String message) {
        Log.d(TAG, message);
    }

    public static void internalError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    /**
     * @param internal true for an internal error, false for one shown to the integrator
     */
    public static void error(boolean internal, String message) {
        Log.e(TAG, message);
    }

    public static void error(boolean internal, String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
