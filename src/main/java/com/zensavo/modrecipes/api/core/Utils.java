package com.zensavo.modrecipes.api.core;

import android.content.res.Resources;

/**
 * Screen size helpers for the recipes screens.
 */
public final class Utils {

    private Utils() {
        // Utility class
    }

    /**
     * Converts density-independent pixels to pixels with the device density, truncated.
     */
    public static int dpToPx(float dp) {
        // Uses the system density; 10 dp at density 2.625 gives 26.25, truncated to 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
