/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.runtime;

import android.content.Context;

/**
 * Holds the application context the SDK runs with (set when a session starts).
 */
public final class RuntimeManager {

    private static final RuntimeManager INSTANCE = new RuntimeManager();

    private volatile Context context;

    private RuntimeManager() {
    }

    public static RuntimeManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
