/*
 * Persists selection-progress flags and a list of kitchenware ids in one private SharedPreferences
 * file. init must run first, since every read and write goes through the stored context. Booleans
 * are written asynchronously with apply and default to false when absent. The id list is stored as
 * a count key plus one string key per index and written synchronously with commit.
 */
package com.zensavo.gsmodappliance.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description :</b>
 * Remembers which selection steps have already been made,
 * to avoid repeating them.
 */
public class PrefHelper {

    /**
     * Held for the process lifetime; it stays null until init is called, and until then any
     * accessor throws NullPointerException.
     */
    private static Context sContext;

    /**
     * Name of the SharedPreferences file that holds every key of this class.
     */
    private static final String PREFS_KEY = "LegalSelectionPrefs";

    /**
     * Appended to a list's key to store its length, e.g.
     * kitchenwarePreviouslyAsUserApplianceIds_size.
     */
    private static final String ARRAY_SIZE_SUFFIX_PREF_KEY = "_size";

    private static final String PREF_AUTO_KITCHENWARE_SELECTION_FOR_MAJ_V9 = "autoKitchenwareSelectionForMajV9";
    private static final String PREF_FIRST_LAUNCH_SELECTION_DONE = "firstLaunchSelectionDone";

    // For kitchenware
    private static final String PREF_KITCHENWARE_PREVIOUSLY_AS_USER_APPLIANCE_IDS = "kitchenwarePreviouslyAsUserApplianceIds";


    public static void init(Context context) {
        sContext = context;
    }

    private static void writeToPref(String key, boolean value) {
        SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static void removeFromPref(String key) {
        SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    private static boolean getBoolFromPref(String key) {
        SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        // Absent keys read as false, so a removed flag behaves the same as one never set.
        return prefs.getBoolean(key, false);
    }

    private static boolean writeArrayToPref(String key, List<String> values) {
        SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A list of three ids is stored as key_size = 3 plus key_0, key_1, key_2; writing a
        // shorter list later lowers the size, and reads stop there, so higher index keys are never
        // read.
        editor.putInt(key + ARRAY_SIZE_SUFFIX_PREF_KEY, values.size());
        for (int i = 0; i < values.size(); i++) {
            editor.remove(key + "_" + i);
            editor.putString(key + "_" + i, values.get(i));
        }
        // commit writes synchronously and reports whether it succeeded, unlike the flag writers,
        // which use apply.
        return editor.commit();
    }

    private static List<String> readArrayFromPref(String key) {
        SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        int size = prefs.getInt(key + ARRAY_SIZE_SUFFIX_PREF_KEY, 0);
        List<String> array = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The stored size alone decides how many entries come back; a missing index entry
            // yields an empty string, and no size yields an empty list.
            array.add(prefs.getString(key + "_" + i, ""));
        }
        return array;
    }

    private static boolean removeArrayFromPref(String key) {
        // Reads the current list first to learn which index keys the stored size covers, then
        // removes them together with the size key in one commit.
        List<String> values = readArrayFromPref(key);
        SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.remove(key + ARRAY_SIZE_SUFFIX_PREF_KEY);
        for (int i = 0; i < values.size(); i++) {
            editor.remove(key + "_" + i);
        }
        return editor.commit();
    }

    public static boolean isFirstLaunchSelectionDone() {
        return getBoolFromPref(PREF_FIRST_LAUNCH_SELECTION_DONE);
    }

    public static void setFirstLaunchSelectionDone(boolean isDone) {
        writeToPref(PREF_FIRST_LAUNCH_SELECTION_DONE, isDone);
    }

    public static void removeFirstLaunchSelectionDone() {
        removeFromPref(PREF_FIRST_LAUNCH_SELECTION_DONE);
    }

    public static boolean isAutoKitchenwareSelectionForMajV9Done() {
        return getBoolFromPref(PREF_AUTO_KITCHENWARE_SELECTION_FOR_MAJ_V9);
    }

    public static void setAutoKitchenwareSelectionForMajV9Done(boolean isDone) {
        writeToPref(PREF_AUTO_KITCHENWARE_SELECTION_FOR_MAJ_V9, isDone);
    }

    public static void removeAutoKitchenwareSelectionForMajV9Done() {
        removeFromPref(PREF_AUTO_KITCHENWARE_SELECTION_FOR_MAJ_V9);
    }

    public static List<String> getKitchenwarePreviouslyAsUserApplianceIds() {
        return readArrayFromPref(PREF_KITCHENWARE_PREVIOUSLY_AS_USER_APPLIANCE_IDS);
    }

    public static void setKitchenwarePreviouslyAsUserApplianceIds(List<String> ids) {
        // The commit result is dropped, so callers are not told whether the ids were saved.
        writeArrayToPref(PREF_KITCHENWARE_PREVIOUSLY_AS_USER_APPLIANCE_IDS, ids);
    }

    public static void removeKitchenwarePreviouslyAsUserApplianceIds() {
        removeArrayFromPref(PREF_KITCHENWARE_PREVIOUSLY_AS_USER_APPLIANCE_IDS);
    }
}
