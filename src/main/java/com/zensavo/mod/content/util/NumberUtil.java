package com.zensavo.mod.content.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class NumberUtil {
    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into
     *                pixels
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // 160 dpi is the baseline density: 20dp at 480 dpi is 20 × 3 = 60 px; the result is
        // rounded to the nearest pixel.
        return Math.round(dp * (metrics.densityDpi / 160f));
    }
}
