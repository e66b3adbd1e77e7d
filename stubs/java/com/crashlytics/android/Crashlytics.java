/*
 * Stand-in for Crashlytics / Answers with Fabric (crash and event reporting), which are not
 * served: written from this app's callers. Nothing is sent: reports are written to the Android
 * log and the custom keys are kept in memory.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Crash reporting: a log of breadcrumbs, custom keys attached to the next report, and non-fatal
 * exceptions.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    private static final Map<String, String> KEYS = new HashMap<>();

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    public static void log(String message) {
        // Written to the Android log here, while Crashlytics' log(String) only adds the message to
        // the next crash report.
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception with keys " + getKeys(), throwable);
    }

    public static void setString(String key, String value) {
        synchronized (KEYS) {
            KEYS.put(key, value);
        }
    }

    public static void setBool(String key, boolean value) {
        setString(key, Boolean.toString(value));
    }

    public static void setInt(String key, int value) {
        setString(key, Integer.toString(value));
    }

    /**
     * The custom keys as they would be attached to the next report.
     */
    public static Map<String, String> getKeys() {
        synchronized (KEYS) {
            return Collections.unmodifiableMap(new HashMap<>(KEYS));
        }
    }
}
