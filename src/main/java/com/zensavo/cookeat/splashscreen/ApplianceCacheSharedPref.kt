package com.zensavo.cookeat.splashscreen

import android.content.Context
import android.content.SharedPreferences

/**
 * Remembers whether the cached appliance catalogue has to be fetched again from the server. The
 * migration after an update raises the flag; the splash screen refetches the catalogue at the
 * next start and lowers it once the fetch succeeded.
 */
class ApplianceCacheSharedPref(context: Context) {

    /**
     * Private mode: only this app reads the file, and the flag survives restarts until it is
     * lowered.
     */
    private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * False when never written, so a fresh install refetches nothing until the migration raises
     * the flag.
     */
    var needToFetch: Boolean
        get() = preferences.getBoolean(NEED_TO_FETCH_KEY, false)
        set(value) {
            // apply() updates the in-memory value at once and writes to disk in the background.
            preferences.edit().putBoolean(NEED_TO_FETCH_KEY, value).apply()
        }

    companion object {
        private const val PREFERENCES_NAME = "ApplianceCachePreferences"
        private const val NEED_TO_FETCH_KEY = "NEED_TO_FETCH"
    }
}
