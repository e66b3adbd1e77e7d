/*
 * Static logging helpers that write to the Android log under the DataTracking tag, and only when
 * the data tracking module config reports verbose mode as enabled.
 */
package com.zensavo.moddatatracking.utils;

import android.util.Log;

import com.zensavo.moddatatracking.DataTrackingApi;

public class DataTrackingLogger {
    private final static String TAG = "DataTracking";

    public static void d(final String pMessage) {
        if (DataTrackingApi.getInstance().getModuleConfig().isVerboseModeEnabled()) {
            Log.d(TAG, pMessage);
        }
    }

    public static void e(final String pMessage) {
        if (DataTrackingApi.getInstance().getModuleConfig().isVerboseModeEnabled()) {
            Log.e(TAG, pMessage);
        }
    }

    /**
     * The extra tag is appended to the base tag, so pTag "Net" logs under "DataTracking: Net".
     */
    public static void e(final String pTag, final String pMessage) {
        if (DataTrackingApi.getInstance().getModuleConfig().isVerboseModeEnabled()) {
            Log.e(TAG + ": " + pTag, pMessage);
        }
    }

    public static void e(final String pMessage, final Throwable pThrowable) {
        if (DataTrackingApi.getInstance().getModuleConfig().isVerboseModeEnabled()) {
            Log.e(TAG, pMessage, pThrowable);
        }
    }
}
