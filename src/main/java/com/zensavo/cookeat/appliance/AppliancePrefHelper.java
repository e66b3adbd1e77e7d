/*
 * Wraps one private SharedPreferences file, named by PREFS_KEY, behind static read and write
 * helpers that all reach it through the Context given to init. Strings, ints, booleans and longs
 * are stored as they are, dates as epoch milliseconds, and maps as Gson JSON strings. String lists
 * are split into a size entry plus one entry per index. Most writes use apply, while the array
 * helpers use commit and return its result. A per-appliance BLE pairing flag sits on top of the
 * boolean helpers through a key prefix.
 */
package com.zensavo.cookeat.appliance;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores and retrieves data in the appliance module shared prefs.
 */
public class AppliancePrefHelper {
    public static final String PREFS_KEY = "AppliancePrefs";

    private static final String ARRAY_SIZE_SUFFIX_PREF_KEY = "_size";
    private static final String PREF_BLE_APPLIANCE_ALREADY_PAIRED_PREFIX = "applianceAlreadyPaired_";

    /**
     * Must be set by init before any other method runs, because every helper opens the preferences
     * through it.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * Put a String, Integer, Boolean, Long, Date or Map value to SharedPref.
     */
    public static void writeToPref(String key, Object value) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A value that matches no branch, such as a Float, a List or null, writes nothing, but
        // apply still runs on the empty edit.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Date) {
            editor.putLong(key, ((Date) value).getTime());
        } else if (value instanceof java.sql.Date) {
            editor.putLong(key, ((Date) value).getTime());
        } else if (value instanceof Map) {
            // The JSON written here is read back by getMapStringFromPref or getMapBooleanFromPref,
            // depending on the value type.
            editor.putString(key, new Gson().toJson(value));
        }
        // apply persists in the background and reports no success or failure to the caller.
        editor.apply();
    }

    /**
     * Clear all the shared pref KEYS created by appliance module
     */

    public static void clearAllPrefs() {
        SharedPreferences sharedPref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Remove a value from SharedPref from its KEY
     */
    public static void removeFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Retrieve an Integer value from SharedPref.
     */
    public static Integer getIntegerFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        Integer intValue = null;
        // The contains check makes an absent key come back as null rather than 0, so callers can
        // tell an unset value from a stored zero.
        if (pref.contains(key)) {
            intValue = pref.getInt(key, 0);
        }
        return intValue;
    }

    /**
     * Retrieve an Long value from SharedPref.
     */
    public static Long getLongFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        Long longValue = null;
        // Same contains check as the Integer reader, so an absent key yields null rather than 0L.
        if (pref.contains(key)) {
            longValue = pref.getLong(key, 0);
        }
        return longValue;
    }

    /**
     * Retrieve a boolean value from SharedPref.
     */
    public static boolean getBoolFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        // An absent key reads as false, so an appliance id that was never written counts as not
        // paired.
        return pref.getBoolean(key, false);
    }

    protected static String getStringFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public static boolean writeArrayToPref(String hint, List<String> values) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // For hint "x" and ["a","b"] this writes x_size=2, x_0="a" and x_1="b". Entries left over
        // from a longer earlier list stay stored, but reads stop at the new size, so they are not
        // returned.
        editor.putInt(hint + ARRAY_SIZE_SUFFIX_PREF_KEY, values.size());
        for (int i = 0; i < values.size(); i++) {
            editor.remove(hint + "_" + i);
            editor.putString(hint + "_" + i, values.get(i));
        }
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static ArrayList<String> readArrayFromPref(String hint) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        // A missing size entry gives 0 and so an empty list, and a missing element entry reads as
        // an empty string.
        int size = pref.getInt(hint + ARRAY_SIZE_SUFFIX_PREF_KEY, 0);
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            values.add(pref.getString(hint + "_" + i, ""));
        }
        return values;
    }

    public static boolean removeArrayFromPref(String hint) {
        // The list is read first only to learn how many indexed entries exist, so the deletion
        // count comes from the stored size entry.
        List<String> values = readArrayFromPref(hint);
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(hint + ARRAY_SIZE_SUFFIX_PREF_KEY);
        for (int i = 0; i < values.size(); i++) {
            editor.remove(hint + "_" + i);
        }
        return editor.commit();
    }

    /**
     * Retrieve a {@link Map}<{@link String},{@link String}> from Shared Prefs
     *
     * @return the map
     */
    public static Map<String, String> getMapStringFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        String json;
        // Returns null when the key is absent; otherwise parses the stored JSON into a HashMap.
        if (pref.contains(key)) {
            json = pref.getString(key, null);
        } else {
            return null;
        }
        Gson gson = new Gson();
        if (json != null) {
            // Unlike the Boolean variant, a JsonParseException from malformed JSON is not caught
            // here and reaches the caller.
            return gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Retrieve a {@link Map}<{@link String},{@link Boolean}> from Shared Prefs
     *
     * @return the map
     */
    protected static Map<String, Boolean> getMapBooleanFromPref(String key) {
        try {
            SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
            // When the key is absent, json is null and Gson returns null for it, so the caller
            // gets an empty map.
            String json = pref.getString(key, null);
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, Boolean>>() {
            }.getType();
            Map<String, Boolean> mapEvents = gson.fromJson(json, type);
            if (mapEvents == null) {
                return new HashMap<>();
            }
            return mapEvents;
        } catch (JsonParseException ex) {
            return new HashMap<>();
        }

    }

    /********* Appliance module specific **************/

    public static void setBleApplianceAlreadyPaired(String applianceId, boolean isAlreadyPaired) {
        // The key is the prefix followed by the appliance id, and the flag is stored as a Boolean
        // through writeToPref.
        writeToPref(PREF_BLE_APPLIANCE_ALREADY_PAIRED_PREFIX + applianceId, isAlreadyPaired);
    }

    public static boolean isBleApplianceAlreadyPaired(String applianceId) {
        return getBoolFromPref(PREF_BLE_APPLIANCE_ALREADY_PAIRED_PREFIX + applianceId);
    }
}
