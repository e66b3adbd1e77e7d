package com.zensavo.modappfeedback.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrefHelper {

    // Preferences keys
    public static final String PREFS_KEY = "FeedbackPrefs";
    public static final String PREF_VERSION_CODE = "VersionCode";
    public static final String PREF_NB_LAUNCHES = "NbLaunches";
    public static final String PREF_SHOULD_DISPLAY_THUMB = "ShouldDisplayThumb";
    public static final String PREF_USER_LAUCHED_RECIPES = "UserLaunchedRecipes";
    public static final String PREF_USER_WATCHED_RECIPES = "UserWatchedRecipes";
    public static final String PREF_USER_SHARED_RECIPE = "UserSharedRecipe";
    public static final String PREF_USER_CREATED_SHOPPING_LIST_NB = "CreatedShoppingListNb";
    public static final String PREF_USER_RATED_RECIPE = "UserRatedRecipe";
    public static final String PREF_USER_DISMISSED_THUMB = "UserDismissedThumb";
    public static final String PREF_FIRST_LAUNCH_TIMESTAMP = "FirstLaunchTimestamp";
    public static final String PREF_LAST_LAUNCH_TIMESTAMP = "LastLaunchTimeStamp";
    public static final String PREF_USER_MEASURE_MADE = "UserMadeMeasure";
    /**
     * Holding the application context avoids keeping an activity alive through this static field.
     */
    private static Context sContext;
    private static final String ARRAY_SIZE_SUFFIX_PREF_KEY = "_size";

    /**
     * Must run before any other method here, since every read and write dereferences this context.
     */
    public static void init(final Context context) {
        sContext = context;
    }

    /**
     * Enter a new value to shared preferences
     *
     * @param prefKey   key of the preference
     * @param prefValue String, Integer, Boolean, Long or Date value to store
     */
    public static void writeToPref(final String prefKey, final Object prefValue) {
        final SharedPreferences preferences = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        if (prefValue instanceof String) {
            editor.putString(prefKey, (String) prefValue);
        } else if (prefValue instanceof Integer) {
            editor.putInt(prefKey, (Integer) prefValue);
        } else if (prefValue instanceof Boolean) {
            editor.putBoolean(prefKey, (Boolean) prefValue);
        } else if (prefValue instanceof Long) {
            editor.putLong(prefKey, (Long) prefValue);
        } else if (prefValue instanceof Date) {
            // Dates are stored as epoch milliseconds, so they must be read back with
            // getLongFromPref.
            editor.putLong(prefKey, ((Date) prefValue).getTime());
        }
        // apply() writes asynchronously; a read straight after sees the new value in memory, but
        // disk persistence may lag.
        editor.apply();
    }

    /**
     * Removes a preference from the shared preferences
     *
     * @param prefKey key of the preference that must be removed
     */
    public static void removeFromPref(final String prefKey) {
        final SharedPreferences preferences = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(prefKey);
        editor.apply();
    }

    /**
     * Get an integer from the shared preferences
     *
     * @param prefKey key of the preference
     * @return the stored value, null if the key does not exist
     */
    public static Integer getIntegerFromPref(final String prefKey) {
        final SharedPreferences preferences = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        // The contains() check lets a missing key be told apart from a stored 0.
        if (preferences.contains(prefKey)) {
            // A key written with another type makes getInt throw a ClassCastException.
            return preferences.getInt(prefKey, 0);
        }
        return null;
    }

    /**
     * Get a long from the shared preferences
     *
     * @param prefKey key of the preference
     * @return the stored value, null if the key does not exist
     */
    public static Long getLongFromPref(final String prefKey) {
        final SharedPreferences preferences = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        if (preferences.contains(prefKey)) {
            return preferences.getLong(prefKey, 0L);
        }
        return null;
    }

    /**
     * Get a String from the shared preferences
     *
     * @param prefKey key of the preference
     * @return the stored value, null if the key does not exist
     */
    public static String getStringFromPref(final String prefKey) {
        final SharedPreferences preferences = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        return preferences.getString(prefKey, null);
    }

    /**
     * Gets a boolean from the shared preferences
     *
     * @param prefKey key of the preference
     * @return the stored value, false if the key does not exist
     */
    public static boolean getBoolFromPref(final String prefKey) {
        final SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Write an array to the shared preferences
     *
     * @param arrayName the key of the array
     * @param array     the values to store
     * @return true if the values were written
     */
    public static boolean writeArrayToPref(final String arrayName, final List<String> array) {
        final SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // Layout: "name_size" holds the count and "name_0".."name_n-1" the items; for ["a","b"]
        // under "R" this writes R_size=2, R_0="a", R_1="b".
        editor.putInt(arrayName + ARRAY_SIZE_SUFFIX_PREF_KEY, array.size());
        // Shrinking the list leaves old higher-index entries in place; they are ignored on read
        // because only size entries are read.
        for (int index = 0; index < array.size(); index++) {
            editor.remove(arrayName + "_" + index);
            editor.putString(arrayName + "_" + index, array.get(index));
        }
        // commit() blocks until written and reports success, unlike apply().
        return editor.commit();
    }

    /**
     * Read an array from the shared preferences
     *
     * @param arrayName the key of the array
     * @return the array stored in the shared pref, empty array otherwise
     */
    public static ArrayList<String> readArrayFromPref(final String arrayName) {
        final SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        // A missing size key means size 0, so an unknown name yields an empty list.
        final int size = prefs.getInt(arrayName + ARRAY_SIZE_SUFFIX_PREF_KEY, 0);
        final ArrayList<String> array = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            // Null items cannot be stored, so a missing entry comes back as an empty string.
            array.add(prefs.getString(arrayName + "_" + index, ""));
        }
        return array;
    }

    /**
     * Remove an array from the shared preferences
     *
     * @param arrayName the key of the array
     */
    public static boolean removeArrayFromPref(final String arrayName) {
        // Only indexes below the stored size are removed, so stale entries beyond it stay.
        final List<String> array = readArrayFromPref(arrayName);
        final SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.remove(arrayName + ARRAY_SIZE_SUFFIX_PREF_KEY);
        for (int index = 0; index < array.size(); index++) {
            editor.remove(arrayName + "_" + index);
        }
        return editor.commit();
    }
}
