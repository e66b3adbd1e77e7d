/*
 * Keeps the time of the last legal sync in the private "LegalPrefFile" preferences and tells
 * whether more than a day has passed since then. init must run first, because every other method
 * reads preferences through the stored context.
 */
package com.zensavo.mod_android_legal.managers.sync;

import android.content.Context;
import android.content.SharedPreferences;

public class SyncManager {

    public static final String PREFS_NAME = "LegalPrefFile";

    private static final String SYNC_TIMESTAMP = "SYNC_TIMESTAMP";

    /**
     * Stays null until init is called, so any other call before that fails on a null context.
     */
    private static Context sContext;

    private static SharedPreferences getSharedPreferences() {
        return sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveCurrentSyncTime() {
        getSharedPreferences().edit().putLong(SYNC_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    public static void resetSyncTime() {
        getSharedPreferences().edit().putLong(SYNC_TIMESTAMP, 0).apply();
    }

    public static boolean isSyncNeeded() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        long lastSyncTimestamp = sharedPreferences.getLong(SYNC_TIMESTAMP, 0);

        long elapsedTimeSinceLastSync = System.currentTimeMillis();
        // The limit is the last sync plus 86,400,000 ms (24 hours): a sync at 1,000,000 ms needs a
        // current time above 87,400,000. A missing or reset timestamp of 0 always gives true.
        long distanceMax = lastSyncTimestamp + (60 * 60 * 24 * 1000);

        return elapsedTimeSinceLastSync > distanceMax;
    }

    public static void init(Context context) {
        sContext = context;
    }

}
