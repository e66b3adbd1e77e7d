/*
 * Stand-in for Crashlytics / Answers with Fabric (crash and event reporting), which are not
 * served: written from this app's callers. Nothing is sent: reports are written to the Android
 * log and the custom keys are kept in memory.
 */
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Event reporting.
 */
public class Answers extends Kit {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:answers";
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }
}
