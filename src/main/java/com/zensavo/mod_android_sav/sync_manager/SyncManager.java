/*
 * Tracks the time of the last successful sync in private shared preferences and tells callers
 * whether another sync is due. Every method reads the static context, so init must run first.
 */
package com.zensavo.mod_android_sav.sync_manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SyncManager {

    public static final String PREFS_NAME = "SavPrefFile";
    private static final String SYNC_TIMESTAMP = "SYNC_TIMESTAMP";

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

    /**
     * With the one-second gap, a sync saved at 10000 ms keeps this false until the clock passes
     * 11000; the stored 0 from resetSyncTime, or no entry at all, makes it true.
     */
    public static boolean isSyncNeeded() {
        long lastSyncTimestamp = getSharedPreferences().getLong(SYNC_TIMESTAMP, 0);
        // Minimum delay between two syncs, in milliseconds
        long minSyncTime = 1 * 1000L;

        return System.currentTimeMillis() > lastSyncTimestamp + minSyncTime;
    }

    public static void init(Context context) {
        sContext = context;
    }

}
