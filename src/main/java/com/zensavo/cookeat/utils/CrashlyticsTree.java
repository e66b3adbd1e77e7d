/*
 * Timber tree that sends warnings, errors and assert-level logs to Crashlytics as non-fatal
 * reports, each carrying its priority, tag and message as keys.
 */
package com.zensavo.cookeat.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber logger for crashlytics log.
 */
public class CrashlyticsTree extends Timber.Tree {

    //------------------------------------------------------------------------------------------------------------------
    // CONSTANTS
    //------------------------------------------------------------------------------------------------------------------
    private static final String CRASHLYTICS_KEY_PRIORITY = "priority";
    private static final String CRASHLYTICS_KEY_TAG = "tag";
    private static final String CRASHLYTICS_KEY_MESSAGE = "message";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Verbose, debug and info logs are not reported
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return;
        }

        // WARN, ERROR, ASSERT or any other non-skipped priority gets here. The keys are set before
        // logException so the report carries them, and each call overwrites them, so they describe
        // the latest logged event.
        Crashlytics.setInt(CRASHLYTICS_KEY_PRIORITY, priority);
        Crashlytics.setString(CRASHLYTICS_KEY_TAG, tag);
        Crashlytics.setString(CRASHLYTICS_KEY_MESSAGE, message);
        if (t == null) {
            // Without a throwable, the message is wrapped in a new Exception so a report is still
            // recorded. Its stack trace starts in this method, not at the caller.
            Crashlytics.logException(new Exception(message));
        } else {
            Crashlytics.logException(t);
        }
    }
}
