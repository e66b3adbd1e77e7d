/*
 * Wraps one private SharedPreferences file as a set of static, typed read and write helpers for
 * subclasses. init() must run first: it stores the context and opens the file named PREFS_KEY, and
 * every helper goes through getSharedPreferences(), which throws IllegalStateException until then.
 * Readers return a default, an empty collection or null when a key is absent. When a stored value
 * cannot be read as the requested type, they hand the key to
 * GSPrefHelperUtils.onPrefClassCastException, which logs it and deletes the key so later reads
 * fall back to the default. writeToPref picks the storage call from the runtime type of the value.
 */
package com.zensavo.modtimer.prefhelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zensavo.modtimer.utils.SLog;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;

public abstract class GSGenericPrefHelper {
    public static final String PREFS_KEY = "MainPrefsFile";

    /**
     * Static, so one context and one preferences file are shared by this class and every subclass;
     * only init() sets them.
     */
    private static Context sContext;
    private static SharedPreferences sSharedPreferences;

    public static void init(Context context) {
        sContext = context;
        sSharedPreferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
    }

    protected static SharedPreferences getSharedPreferences() {
        if (sSharedPreferences == null) {
            throw new IllegalStateException("You must init() " + GSGenericPrefHelper.class.getSimpleName() + " first !");
        }
        return sSharedPreferences;
    }

    protected static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("You must init() " + GSGenericPrefHelper.class.getSimpleName() + " first !");
        }
        return sContext;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously.
     */
    protected static void removeFromPref(String key) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(key);
        editor.apply();
    }

    protected static String getStringFromPref(String key) {
        try {
            // A missing key yields the empty string, so callers cannot tell an absent value from a
            // stored empty one.
            return getSharedPreferences().getString(key,"");
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return "";
    }

    protected static boolean getBoolFromPref(String key, boolean defaultValue) {
        try {
            return getSharedPreferences().getBoolean(key, defaultValue);
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return defaultValue;
    }

    /**
     * Example: if the key holds a String, getInt throws ClassCastException, the key is deleted and
     * defaultValue is returned; the next call finds no key and returns defaultValue without an
     * exception.
     */
    protected static int getIntegerFromPref(String key, int defaultValue) {
        try {
            return getSharedPreferences().getInt(key, defaultValue);
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return defaultValue;
    }

    protected static long getLongFromPref(String key, long defaultValue) {
        try {
            return getSharedPreferences().getLong(key, defaultValue);
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return defaultValue;
    }

    protected static float getFloatFromPref(String key, float defaultValue) {
        try {
            return getSharedPreferences().getFloat(key, defaultValue);
        }
        catch(Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return defaultValue;
    }

    protected static Date getDateFromPref(String key, Date defaultValue) {
        // The contains check makes an absent key return defaultValue rather than new Date(0); the
        // stored value is the millisecond time that writeToPref saves for a Date.
        if (getSharedPreferences().contains(key)) {
            try {
                Long date = getSharedPreferences().getLong(key, 0);
                return new Date(date);
            } catch (Exception e) {
                GSPrefHelperUtils.onPrefClassCastException(key, e);
            }
        }
        return defaultValue;
    }

    /**
     * get HashMap<String, String> from Json stored in Pref
     * @param key The name of the preference to retrieve.
     * @return an empty map if the Json doesn't exist or doesn't match the class
      */
    protected static Map<String,String> getMapStringFromPref(String key) {
        try {
            // An absent key gives null, and Gson turns null input into a null map, which is
            // replaced by an empty one below.
            String jsonString = getSharedPreferences().getString(key, null);

            // parse to Bean
            Type type = new TypeToken<HashMap<String, String>>(){}.getType();
            Map<String, String> map = new Gson().fromJson(jsonString, type);
            if (map == null) {
                map = new HashMap<>();
            }
            return map;
        } catch (JsonParseException e) {
            // Malformed JSON is only logged here and the key stays in place, unlike the generic
            // catch below, which deletes the key.
            SLog.w("# GSGenericPrefHelper # getMapStringFromPref : key = [" + key + "] value doesn't exists (yet ?), is empty, not formated as a Gson or is not of type HashMap<String, String>");
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return new HashMap<>();
    }

    /**
     * get HashMap<String, Boolean> from Json stored in Pref
     * @param key The name of the preference to retrieve.
     * @return an empty map if the Json doesn't exist or doesn't match the class
     */
    protected static Map<String,Boolean> getMapBooleanFromPref(String key) {
        try {
            String jsonString = getSharedPreferences().getString(key, null);

            // parse to Bean
            Type type = new TypeToken<HashMap<String, Boolean>>(){}.getType();
            // Same flow as getMapStringFromPref, with Boolean values.
            Map<String, Boolean> map = new Gson().fromJson(jsonString, type);
            if (map == null) {
                map = new HashMap<>();
            }
            return map;
        } catch (JsonParseException e) {
            SLog.w("# GSGenericPrefHelper # getMapBooleanFromPref : key = [" + key + "] value doesn't exists (yet ?), is empty, not formated as a Gson or is not of type HashMap<String, Boolean>");
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return new HashMap<>();
    }

    protected static Set<String> getStringSetFromPref(String key) {
        try {
            // Copied into a new TreeSet so the caller gets a sorted set it may modify, separate
            // from the set that the preferences return.
            return new TreeSet<>(getSharedPreferences().getStringSet(key, new TreeSet<String>()));
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return new TreeSet<>();
    }

    protected static JSONObject getJsonFromPref(String key) {
        try {
            String jsonString = getSharedPreferences().getString(key, "");
            // A missing or empty value returns null; text that is not a JSON object makes the
            // JSONObject constructor throw, so the key is deleted and null is returned.
            if (TextUtils.equals(jsonString, "")) {
                return null;
            }
            else {
                return new JSONObject(jsonString);
            }
        }
        catch (Exception e) {
            GSPrefHelperUtils.onPrefClassCastException(key, e);
        }
        return null;
    }


    // PROTECTED METHODS

    protected static void writeToPref(String prefKey, Object objectToWrite) {
        // A null value writes nothing and is only logged.
        if (objectToWrite != null) {
            SharedPreferences.Editor editor = getSharedPreferences().edit();

            if (objectToWrite instanceof String) {
                editor.putString(prefKey, (String) objectToWrite);
            } else if (objectToWrite instanceof Integer) {
                editor.putInt(prefKey, (int) objectToWrite);
            } else if (objectToWrite instanceof Boolean) {
                editor.putBoolean(prefKey, (boolean) objectToWrite);
            } else if (objectToWrite instanceof Long) {
                editor.putLong(prefKey, (long) objectToWrite);
            } else if (objectToWrite instanceof Float) {
                editor.putFloat(prefKey, (float) objectToWrite);
            } else if (objectToWrite instanceof Date) {
                // Dates are stored as epoch milliseconds, the form getDateFromPref reads back.
                editor.putLong(prefKey, ((Date) objectToWrite).getTime());
            } else if (objectToWrite instanceof Set) {
                // The set is passed to putStringSet unchecked, so it must hold only Strings.
                editor.putStringSet(prefKey, (Set) objectToWrite);
            } else if (objectToWrite instanceof Map) {
                // Maps become a JSON string, the form that getMapStringFromPref and
                // getMapBooleanFromPref parse.
                editor.putString(prefKey, new Gson().toJson(objectToWrite));
            } else if (objectToWrite instanceof Gson) {
                editor.putString(prefKey, objectToWrite.toString());
            } else {
                // An unsupported type is logged, and the editor below is applied with no change.
                SLog.w("# GSGenericPrefHelper # writeToPref : unsupported Object type for key = [" + prefKey + "], value type = [" + objectToWrite.getClass().getSimpleName() + "]");
            }

            editor.apply();
        } else {
            SLog.w("# GSGenericPrefHelper # writeToPref : Passing a NULL value to write ! key = [" + prefKey + "]");
        }
    }


}
