package com.zensavo.modble.components;

import android.util.Log;

/**
 * Logging of the BLE module: every message goes to logcat under one tag, BLE traffic with its own
 * prefix.
 */
public final class SLog {
    public static final String TAG = "GSEB BLE";

    private SLog() {
    }

    /**
     * BLE traffic is logged at debug level with a prefix, so it can be filtered within the shared
     * tag.
     */
    public static void ble(String msg) {
        Log.d(TAG, "# BLE # " + msg);
    }

    /**
     * String.valueOf logs a null message as the text "null".
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
