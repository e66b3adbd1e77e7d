/*
 * Static helpers that read one named query parameter from an Android Uri and convert it to int,
 * float, double, boolean or String, or return all values of a repeated parameter as a list. Each
 * scalar helper first checks that the name is among the Uri's query parameter names, then parses
 * the first value. A name that is absent, or a value that fails to parse, gives the caller's
 * default rather than an exception. Parse failures are logged as warnings through Timber.
 */
package com.zensavo.modnavigation.utils;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * UriQueryParameterHelper. --- Provide simple helper function to extract qery parameter
 * from an Uri
 */
public class UriQueryParameterHelper {

    public static int getIntQueryParameter(Uri uri, String param, int defaultValue) {
        if (uri.getQueryParameterNames().contains(param)) {
            try {
                // A value that is not a valid integer, such as "abc", or an empty value from
                // "?count", throws NumberFormatException. That falls through to the default.
                return Integer.parseInt(uri.getQueryParameter(param));
            } catch (NumberFormatException e) {
                Timber.w(e);
            }
        }
        return defaultValue;
    }

    public static float getFloatQueryParameter(Uri uri, String param, float defaultValue) {
        if (uri.getQueryParameterNames().contains(param)) {
            try {
                return Float.parseFloat(uri.getQueryParameter(param));
            } catch (NumberFormatException e) {
                Timber.w(e);
            }
        }
        return defaultValue;
    }

    public static double getDoubleQueryParameter(Uri uri, String param, double defaultValue) {
        if (uri.getQueryParameterNames().contains(param)) {
            try {
                return Double.parseDouble(uri.getQueryParameter(param));
            } catch (NumberFormatException e) {
                Timber.w(e);
            }
        }
        return defaultValue;
    }

    /**
     * Boolean.parseBoolean throws nothing: "TRUE" or "true" gives true, while any other present
     * value, including "1" or an empty string, gives false rather than the default.
     */
    public static boolean getBoolQueryParameter(Uri uri, String param, boolean defaultValue) {
        if (uri.getQueryParameterNames().contains(param)) {
            try {
                return Boolean.parseBoolean(uri.getQueryParameter(param));
            } catch (NumberFormatException e) {
                Timber.w(e);
            }
        }
        return defaultValue;
    }

    public static String getStringQueryParameter(Uri uri, String param, String defaultValue) {
        if (uri.getQueryParameterNames().contains(param)) {
            try {
                // The decoded first value is returned even when it is empty, so "?name" yields ""
                // and not the default.
                return uri.getQueryParameter(param);
            } catch (NumberFormatException e) {
                Timber.w(e);
            }
        }
        return defaultValue;
    }

    public static List<String> getStringQueryParameters(Uri uri, String param) {
        List<String> defaultList = new ArrayList<>();
        // A missing parameter returns a new empty list each call, never null. Otherwise the list
        // holds every value of the repeated key, e.g. "?t=a&t=b" gives [a, b].
        return uri.getQueryParameterNames().contains(param) ? uri.getQueryParameters(param) : defaultList;
    }

}
