package com.zensavo.mod_android_legal.Utils;

import android.content.Context;
import android.content.res.Resources;

public class ResUtils {

    /**
     * Get the value of a string resource from its name (e.g: settings_cookies_terms)
     *
     * @param context Context used to resolve the resource
     * @param aString Name of the string resource
     * @return The resource value, or the given name if no such resource exists
     */
    public static String getStringResourceByName(Context context, String aString) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // NotFoundException.
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        try {
            return context.getString(resId);
        } catch (Resources.NotFoundException ressourceNotFound) {
            // Falls back to the resource name itself, so the caller always gets a non-null string.
            return aString;
        }
    }
}
