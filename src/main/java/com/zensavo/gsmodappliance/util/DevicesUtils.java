/*
 * Reads device identity and locale from the platform: a display name built from manufacturer and
 * model, and the primary locale chosen by API level.
 */
package com.zensavo.gsmodappliance.util;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class DevicesUtils {

    /**
     * Manufacturer + Model
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix test avoids repeating the brand: manufacturer acme with model
        // acme x1 gives Acme X1, while model x1 gives Acme x1, leaving the model uncapitalized.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static Locale getLocale(Configuration configuration) {
        // API 24 and later expose a locale list whose first entry is the primary one; earlier
        // levels only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getPrimaryLocale(configuration);
        } else {
            return getPrimaryLocaleLegacy(configuration);
        }
    }

    public static Locale getPrimaryLocaleLegacy(Configuration configuration) {
        return configuration.locale;
    }

    @TargetApi(24)
    public static Locale getPrimaryLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            // The flag is cleared only by a letter, so leading digits or punctuation keep it set:
            // 1x becomes 1X.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                // Whitespace re-arms capitalization for the next word and is itself copied
                // unchanged.
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }
}
