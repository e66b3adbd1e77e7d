/*
 * Sends log messages to android.util.Log only while the public DEBUG_MODE flag is true. Most
 * methods log under TAG, while parser, sync and test use their own tags and prefixes, ble adds a
 * prefix to TAG output, and web discards its message.
 */
package com.zensavo.modtimer.utils;

import android.util.Log;

public final class SLog {
    public static final String TAG = "GSEB Connect";
    /**
     * parseBoolean("true") evaluates to true, so logging is on until setDebugMode(false) is
     * called.
     */
    public static boolean DEBUG_MODE = Boolean.parseBoolean("true");
    public static boolean DEBUG_MODE_EXTENDED = false;

    public static void setDebugMode(boolean debugMode) {
        DEBUG_MODE = debugMode;
    }

    public static void i(String msg) {
        // Only i and w also drop null messages; the other methods check the flag alone.
        if (DEBUG_MODE && msg != null) {
            Log.i(TAG, msg);
        }
    }

    public static void ble(String msg) {
        if (DEBUG_MODE) {
            Log.d(TAG, "# BLE # " + msg);
        }
    }

    public static void web(String msg) {
        // web logging is disabled
    }

    public static void parser(final String msg) {
        if (DEBUG_MODE) {
            Log.d("GSEB PARSER", "# PARSER # " + msg);
        }
    }

    public static void sync(final String msg) {
        if (DEBUG_MODE) {
            Log.d("GSEB SYNC", "# SYNC # " + msg);
        }
    }

    public static void sync(final String msg, final Throwable t) {
        if (DEBUG_MODE) {
            Log.d("GSEB SYNC", "# SYNC # " + msg, t);
        }
    }

    public static void test(String msg) {
        if (DEBUG_MODE) {
            Log.d("GSEB TEST", "# TEST # " + msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG_MODE) {
            Log.d(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (DEBUG_MODE) {
            Log.v(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG_MODE && msg != null) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG_MODE) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable t) {
        if (DEBUG_MODE) {
            Log.e(TAG, msg, t);
        }
    }
}
