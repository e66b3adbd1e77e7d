package com.zensavo.modchartev2;

import android.content.Context;

/**
 * Reports whether the device counts as a tablet, read from a boolean resource.
 */
public class Utils {
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
