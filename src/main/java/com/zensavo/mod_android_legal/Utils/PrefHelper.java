/*
 * Stores and reads values in one private SharedPreferences file through a static Context that init
 * must set first, or every other call fails with a NullPointerException. Scalars are written
 * directly, dates become epoch milliseconds, maps become Gson JSON, and string lists are spread
 * over indexed keys plus a count key. The typed sections at the end persist the cookie state map,
 * the last sync time and the validation date.
 */
package com.zensavo.mod_android_legal.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class PrefHelper {
    public static final String PREFS_KEY = "LegalSelectionPrefs";
    /**
     * Lists are stored as a count under the key plus this suffix and one entry per index; for key
     * "ids" holding two items that gives ids_size=2, ids_0 and ids_1.
     */
    private static final String ARRAY_SIZE_SUFFIX_PREF_KEY = "_size";

    private static final String PREF_COOKIE_MAP_STATE = "cookiesMapStates";
    private static final String PREF_LAST_SYNC_TIMESTAMP = "lastSyncTimestamp";
    private static final String PREF_VALIDATION_DATE_TIMESTAMP = "validationDateTimestamp";

    /**
     * Null until init runs; every other method reads preferences through it.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * Only the listed types are written; any other object, including null or a Double, leads to an
     * empty commit and the key keeps its old value. Dates are stored as longs, so they read back
     * through getLongFromPref.
     */
    public static void writeToPref(String key, Object object) {
        SharedPreferences.Editor edit = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            edit.putString(key, (String) object);
        } else if (object instanceof Integer) {
            edit.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            edit.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            edit.putLong(key, (Long) object);
        } else if (object instanceof Date) {
            edit.putLong(key, ((Date) object).getTime());
        } else if (object instanceof java.sql.Date) {
            edit.putLong(key, ((Date) object).getTime());
        } else if (object instanceof Map) {
            edit.putString(key, new Gson().toJson(object));
        }
        // commit writes synchronously on the calling thread, while removeFromPref uses the
        // asynchronous apply.
        edit.commit();
    }

    public static void resetLastSyncTimeStamp() {
        removeFromPref(PREF_LAST_SYNC_TIMESTAMP);
    }

    public static void removeFromPref(String key) {
        SharedPreferences.Editor edit = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Returns null instead of 0 when the key is absent, so callers can tell an unset value from a
     * stored zero.
     */
    public static Integer getIntegerFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        if (pref.contains(key)) {
            return pref.getInt(key, 0);
        }
        return null;
    }

    public static Long getLongFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        if (pref.contains(key)) {
            return pref.getLong(key, 0);
        }
        return null;
    }

    /**
     * Missing keys read as false here and as an empty string in getStringFromPref.
     */
    public static boolean getBoolFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        return pref.getBoolean(key, false);
    }

    protected static String getStringFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public static boolean writeArrayToPref(String key, List<String> list) {
        SharedPreferences.Editor prefEditor = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        // The count is written first; when a shorter list replaces a longer one, entries past the
        // new count stay stored but are never read, since readArrayFromPref stops at the count.
        prefEditor.putInt(key + ARRAY_SIZE_SUFFIX_PREF_KEY, list.size());

        for (int i = 0; i < list.size(); i++) {
            prefEditor.remove(key + "_" + i);
            prefEditor.putString(key + "_" + i, list.get(i));
        }
        return prefEditor.commit();
    }

    public static ArrayList<String> readArrayFromPref(String key) {
        SharedPreferences prefs = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        // A missing count reads as 0, giving an empty list; a missing element reads as an empty
        // string.
        int size = prefs.getInt(key + ARRAY_SIZE_SUFFIX_PREF_KEY, 0);

        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String val = prefs.getString(key + "_" + i, "");
            result.add(val);
        }

        return result;
    }

    public static boolean removeArrayFromPref(String key) {
        // The list is read first to learn how many indexed keys exist, so only entries below the
        // stored count are removed.
        List<String> list = readArrayFromPref(key);
        SharedPreferences.Editor editor = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit();
        editor.remove(key + ARRAY_SIZE_SUFFIX_PREF_KEY);

        for (int i = 0; i < list.size(); i++) {
            editor.remove(key + "_" + i);
        }
        return editor.commit();
    }

    /**
     * Returns null for a missing key or a null stored string; malformed JSON throws from Gson,
     * unlike in getMapBooleanFromPref.
     */
    public static Map<String, String> getMapStringFromPref(String key) {
        SharedPreferences pref = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        if (pref.contains(key)) {
            String json = pref.getString(key, null);
            if (json == null) {
                return null;
            }
            Type typeOfHashMap = new TypeToken<HashMap<String, String>>() {}.getType();
            Map<String, String> map = new Gson().fromJson(json, typeOfHashMap);
            return map;
        }
        return null;
    }

    /**
     * Never returns null: a missing key makes Gson return null and malformed JSON is caught, and
     * both cases yield an empty map.
     */
    protected static Map<String, Boolean> getMapBooleanFromPref(String key) {
        Map<String, Boolean> map = null;
        try {
            String json = sContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getString(key, null);
            Type typeOfHashMap = new TypeToken<HashMap<String, Boolean>>() {}.getType();
            map = new Gson().fromJson(json, typeOfHashMap);
        } catch (JsonParseException jsonParseException) {
            return new HashMap<>();
        }
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    /* *********************************************** COOKIE STATE MAP ************************************************ */

    public static Map<String, Boolean> getMapCookiesState() {
        return PrefHelper.getMapBooleanFromPref(PREF_COOKIE_MAP_STATE);
    }

    public static void setMapCookiesState(Map<String, Boolean> map) {
        // An empty map removes the key rather than storing empty JSON; a null map throws a
        // NullPointerException here.
        if (map.size() > 0) {
            PrefHelper.writeToPref(PREF_COOKIE_MAP_STATE, map);
        } else {
            // Delete the stored preference when there is no cookie state
            PrefHelper.removeFromPref(PREF_COOKIE_MAP_STATE);
        }
    }

    /* ****************************************** LAST SYNC TIMESTAMP ******************************************************* */

    public static boolean isSyncExpired() {
        Long longFromPref = getLongFromPref(PREF_LAST_SYNC_TIMESTAMP);
        // Expired when no positive timestamp is stored or when it is not on today's date in the
        // device time zone; a sync at 23:50 counts as expired at 00:00.
        return ((longFromPref == null) || (longFromPref <= 0) || !DateUtils.isToday(longFromPref));
    }

    /**
     * A null timestamp matches no branch in writeToPref, so nothing is stored.
     */
    public static void setLastSyncTimestamp(Long timestamp) {
        writeToPref(PREF_LAST_SYNC_TIMESTAMP, timestamp);
    }

    /* ****************************************** VALIDATION DATE TIMESTAMP ******************************************************* */

    public static Long getValidationDateTimestamp() {
        // Returns 0L when the validation date was never written.
        if (PrefHelper.getLongFromPref(PREF_VALIDATION_DATE_TIMESTAMP) != null) {
            return PrefHelper.getLongFromPref(PREF_VALIDATION_DATE_TIMESTAMP);
        } else {
            return 0L;
        }
    }

    public static void setValidationDateTimestamp(Long timestamp) {
        PrefHelper.writeToPref(PREF_VALIDATION_DATE_TIMESTAMP, timestamp);
    }
}
