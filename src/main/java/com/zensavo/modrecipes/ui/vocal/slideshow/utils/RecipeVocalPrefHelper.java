/*
 * Static helper that reads and writes boolean flags in one private shared-preferences file for the
 * vocal slideshow. init must run first because every other method reaches the preferences through
 * the stored context. Two flags are exposed: whether the slideshow has been shown and whether
 * vocal control is on.
 */
package com.zensavo.modrecipes.ui.vocal.slideshow.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RecipeVocalPrefHelper {

    // =============================================================================================
    // STATIC FIELDS
    // =============================================================================================

    public static final String PREFS_KEY = "VocalPrefs";

    /**
     * Despite the prefix naming, both constants are used as complete keys, with nothing appended
     * to them.
     */
    private static final String PREF_SLIDESHOW_ALREADY_DISPLAYED_PREFIX = "slideshowAlreadyDisplayed_";
    private static final String PREF_VOCAL_ACTIVATED_PREFIX = "vocalActivated_";

    // =============================================================================================
    // FIELDS
    // =============================================================================================

    private static Context sContext;

    // =============================================================================================
    // CONSTRUCTORS
    // =============================================================================================

    private RecipeVocalPrefHelper() {
        // Throwing here keeps the class from being instantiated, even through reflection.
        throw new IllegalAccessError("Utility class");
    }

    // =============================================================================================
    // PUBLIC STATIC METHODS
    // =============================================================================================

    // =========================================
    // INIT
    // =========================================

    public static void init(Context context) {
        // The context is kept in a static field, and all later reads and writes depend on it being
        // set.
        sContext = context;
    }

    // =========================================
    // PREFERENCES
    // =========================================

    public static void writeToPref(String key, Object value) {
        SharedPreferences.Editor editor = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();

        // Only Boolean values are stored; a value of any other type leaves the editor empty, and
        // apply then commits no change.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        editor.apply();
    }

    public static void clearAllPrefs() {
        SharedPreferences.Editor editor = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    public static boolean getBoolFromPref(String key) {
        // A key that was never written, or that was removed by clearAllPrefs, reads as false, so
        // both flags start out false.
        return sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    // =========================================
    // KEYS FOR PREFERENCES
    // =========================================

    public static boolean isSlideshowAlreadyDisplayed() {
        return getBoolFromPref(PREF_SLIDESHOW_ALREADY_DISPLAYED_PREFIX);
    }

    public static void setSlideshowAlreadyDisplayed(boolean slideshowAlreadyDisplayed) {
        writeToPref(PREF_SLIDESHOW_ALREADY_DISPLAYED_PREFIX, slideshowAlreadyDisplayed);
    }

    public static boolean isVocalActivated() {
        return getBoolFromPref(PREF_VOCAL_ACTIVATED_PREFIX);
    }

    public static void setVocalActivated(boolean vocalActivated) {
        writeToPref(PREF_VOCAL_ACTIVATED_PREFIX, vocalActivated);
    }
}
