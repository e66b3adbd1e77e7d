/*
 * Static helpers that read the default display's size in pixels through the WindowManager and
 * convert between dp and px using the system-wide display density.
 */
package com.zensavo.modimageloader;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ImageLoaderUtils {

    private ImageLoaderUtils() {
        // static class do not instantiate.
    }

    public static int getDeviceWidthPx(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private static int getDeviceHeightPx(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getDeviceHeightPxInLargeFormat(Context context) {
        int screenWidth = getDeviceWidthPx(context);
        // Multiplies before dividing, so integer division truncates only once: a 1080 px wide
        // screen gives 3 * 1080 / 4 = 810.
        return 3 * screenWidth / 4;
    }

    public static int dpToPx(float dp) {
        // Uses the system resources, so no Context is needed; the cast truncates toward zero, e.g.
        // 10 dp at density 2.625 gives 26.25, returned as 26.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @SuppressWarnings("unused")
    public static float pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (px / density);
    }
}
