package com.zensavo.modtimer.prefhelpers;

import com.zensavo.modtimer.utils.SLog;

public class GSPrefHelperUtils {

    /**
     * Logs the error and deletes the key so the same bad value is not read again.
     */
    public static void onPrefClassCastException(String keyToRemove, Exception e) {
        SLog.e(e.toString());
        // If a ClassCastException was thrown : remove this primitive to prevent errors to happen again
        // Notice that it may not be a ClassCastException (if a string is stored as JSONObject, this
        // throws  "org.json.JSONException: Value  of type java.lang.String cannot be converted to JSONObject"
        GSGenericPrefHelper.getSharedPreferences().edit().remove(keyToRemove).apply();
    }
}
