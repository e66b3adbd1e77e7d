package com.zensavo.mod.user.api.extra;

import android.net.Uri;
import android.util.Log;

/**
 * Visible only inside this package; RcuApi uses it to pull tokens out of redirect URLs.
 */
class UserUriQueryParameterHelper {

    private static String TAG = "UserUriQueryParameterHelper";

    /**
     * Returns the value of the query parameter, or the default value if the parameter is absent.
     */
    public static String getStringQueryParameter(Uri uri, String key, String defaultValue) {
        String stringParameter = defaultValue;
        // Checking the name first lets an absent key fall back to the default, while a present key
        // with an empty value is returned as it is.
        if (uri.getQueryParameterNames().contains(key)) {
            try {
                stringParameter = uri.getQueryParameter(key);
            } catch (NumberFormatException e) {
                Log.w(TAG, e);
            }
        }
        return stringParameter;
    }
}
