package com.zensavo.modrecipes.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Save informations to the app SharedPreference.
 */
public class RecipesPrefHelper {

    public static final String PREFS_KEY = "RecipesPrefs";
    private static final String PREF_RECIPES_UNIT_ALREADY_SYNC = "recipesUnitsAlreadySync";

    private static Context sContext;

    private RecipesPrefHelper() {
        // Prevent instantiation
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Initialize the RecipesPrefHelper.
     * @param aContext Application context.
     */
    public static void init(Context aContext) {
       // Must be called before any other method here, since every read and write goes through this
       // context.
       sContext = aContext;
    }

    /**
     * Helper to write a value in shared preferences. Only booleans are stored.
     *
     * @param key : key of the preference
     * @param value : value to write.
     */
    public static void writeToPref(String key, Object value) {
        SharedPreferences.Editor editor = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        // Only Boolean values are written; any other type leaves the preferences unchanged, though
        // apply still runs.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }

        editor.apply();
    }

    /**
     * Clear all SharedPreference.
     */
    public static void clearAllPrefs() {
        SharedPreferences.Editor editor = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        // Clears only the preferences file named by PREFS_KEY, which includes the units sync flag.
        editor.clear();
        editor.apply();
    }

    /**
     * get boolean Value from SharedPreference, return false by default
     * @param key       : key of the PREF.
     * @return          : Value, false by default
     */
    public static boolean getBoolFromPref(String key) {
        final SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        // A missing key reads as false, so after clearAllPrefs the units count as not yet synced.
        return pref.getBoolean(key, false);
    }


    /**
     * isRecipesUnitsAlreadySync.
     *
     * @return true if units has already been sync
     */
    public static boolean isRecipesUnitsAlreadySync() {
        return getBoolFromPref(PREF_RECIPES_UNIT_ALREADY_SYNC);
    }

    /**
     * setRecipesUnitsAlreadySync.
     *
     * @param recipesUnitsAlreadySync true if units have been sync
     */
    public static void setRecipesUnitsAlreadySync(boolean recipesUnitsAlreadySync) {
        writeToPref(PREF_RECIPES_UNIT_ALREADY_SYNC, recipesUnitsAlreadySync);
    }
}
