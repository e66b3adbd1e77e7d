package com.zensavo.modcore.component;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device form helpers shared by the modules.
 */
public class CompatibilityUtil {

    /**
     * A tablet is a device whose screen size class is large or bigger.
     */
    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits: LARGE and XLARGE pass, while SMALL, NORMAL and
        // UNDEFINED (0) count as no tablet.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
