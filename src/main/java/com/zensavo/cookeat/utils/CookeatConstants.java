/*
 * Holds fixed strings identifying the app and labelling API versions, plus a lookup of whether the
 * CDN is enabled.
 */
package com.zensavo.cookeat.utils;

import android.content.Context;

import com.zensavo.cookeat.R;

/**
 * Class holding all the application constants
 */
public class CookeatConstants {

    // User Agent
    public static final String SOURCE_SYSTEM = "PRO";
    public static final String USER_AGENT = "Cookeat";

    public static boolean isCdnEnabled(Context context) {
        // Read from a boolean resource on each call, so the value can differ by build or resource
        // configuration.
        return context.getResources().getBoolean(R.bool.cdnEnabled);
    }

    // Api version
    public class ApiVersion {
        public static final String V1 = "v1";
        public static final String V2 = "v2";

        private ApiVersion() {
            // Empty constructor
        }
    }
}
