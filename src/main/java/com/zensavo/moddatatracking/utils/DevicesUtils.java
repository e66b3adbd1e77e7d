/*
 * Builds a display name for the device from Build fields and tells tablets from phones by screen
 * size class.
 */
package com.zensavo.moddatatracking.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

/**
 * Helper to get the device information.
 */
public class DevicesUtils {
    private DevicesUtils() {
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The prefix test is case-sensitive: manufacturer "maker" with model "maker x1" yields
        // "Maker X1", while model "Maker X1" yields "Maker Maker X1".
        if (model.startsWith(manufacturer)) {
            // If the device model name already contains the manufacturer name, just capitalize it.
            return capitalize(model);
        } else {
            // Otherwise, prefix the model name with the capitalized manufacturer.
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * True for the large and xlarge screen size buckets, since those have the highest size
     * constants.
     */
    static boolean isTablet(Context pContext) {
        return (pContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Uppercases the first letter after each whitespace and skips non-letters on the way, so "x
     * 2b" becomes "X 2B"; null or empty input comes back unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        char[] chars = s.toCharArray();
        String result = "";
        boolean first = true;

        for (char c : chars) {
            if (first && Character.isLetter(c)) {
                result += Character.toUpperCase(c);
                first = false;
            } else {
                if (Character.isWhitespace(c)) {
                    first = true;
                }
                result += c;
            }
        }

        return result;
    }
}
