/*
 * Supplies event context values: the app version name, a device type label from string resources,
 * and timestamps formatted as ISO-style text with a numeric offset.
 */
package com.zensavo.moddatatracking.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zensavo.moddatatracking.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utils to find information about device or application.
 */
public class EventContextUtils {
    private static String GMT = "GMT";
    private static String TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ";
    private static String mApplicationVersion;

    private EventContextUtils() {
    }

    /**
     * The first non-empty result, including the resource fallback, is cached in a static field and
     * returned on later calls.
     */
    public static String getApplicationVersion(Context pContext) {
        if (TextUtils.isEmpty(mApplicationVersion)) {
            try {
                mApplicationVersion = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0).versionName;
            } catch (Exception pException) {
                mApplicationVersion = pContext.getString(R.string.version_not_found);
            }
        }
        return mApplicationVersion;
    }

    public static String getDeviceType(Context pContext) {
        if (DevicesUtils.isTablet(pContext)) {
            return pContext.getString(R.string.device_type_tablet);
        } else {
            return pContext.getString(R.string.device_type_mobile);
        }
    }

    public static String getFormattedDate(final Date pDate) {
        if (pDate == null) {
            return null;
        }
        // A new formatter per call avoids sharing SimpleDateFormat across threads, and Locale.US
        // keeps the digits ASCII. On Android, ZZZZ renders an offset such as GMT+01:00, which the
        // next line trims to +01:00.
        final String dateString = new SimpleDateFormat(TIME_PATTERN, Locale.US).format(pDate);
        return dateString != null ? dateString.replace(GMT, "") : dateString;
    }
}
