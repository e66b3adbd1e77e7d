package com.zensavo.modcore.component;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Helper to get the URL of GS images.
 */
@Deprecated
public class ImageHelper {

    /**
     * Placeholder for the sizes in the weborama URLs.
     */
    public static final String SIZE_PLACEHOLDER = "{size}";

    /**
     * Helper for the different types of images.
     */
    public enum IMAGE_TYPE {
        FULL_SCREEN,
        HALF_SCREEN,
        THUMB,
        ORIGINAL,
    }

    /**
     * Fallback size used only for ORIGINAL; that branch ends in the "original" replacement, so
     * these numbers never reach the URL.
     */
    public static final int DEFAULT_WIDTH = 1024;
    public static final int DEFAULT_HEIGHT = 704;

    /**
     * -1 means "not measured yet"; every size below is derived once from the display metrics and
     * then cached for the life of the process.
     */
    private static int fullScreenWidth = -1;
    private static int fullScreenHeight = -1;
    private static int halfScreenLandscapeWidth = -1;
    private static int halfScreenLandscapeHeight = -1;
    private static int halfScreenPortraitWidth = -1;
    private static int halfScreenPortraitHeight = -1;
    private static int deviceScreenWidth = -1;
    private static int deviceScreenHeight = -1;
    private static int thumbLandscapeWidth = -1;
    private static int thumbLandscapeHeight = -1;
    private static int thumbPortraitWidth = -1;
    private static int thumbPortraitHeight = -1;

    /**
     * Init screen size.
     *
     * @param context The context.
     */
    private static void initDeviceMetrics(Context context) {
        // Only fullScreenWidth is checked, so the metrics are read once; a later rotation or
        // display change is not picked up.
        if (fullScreenWidth != -1) {
            return;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ImageHelper.deviceScreenWidth = displayMetrics.widthPixels;
        ImageHelper.deviceScreenHeight = displayMetrics.heightPixels;

        ImageHelper.fullScreenWidth = deviceScreenWidth;
        ImageHelper.fullScreenHeight = deviceScreenHeight;

        // Landscape half screen splits the width: a 1080x1920 display gives 540x1920.
        ImageHelper.halfScreenLandscapeWidth = deviceScreenWidth / 2;
        ImageHelper.halfScreenLandscapeHeight = deviceScreenHeight;

        // Portrait half screen splits the height: a 1080x1920 display gives 1080x960.
        ImageHelper.halfScreenPortraitWidth = deviceScreenWidth;
        ImageHelper.halfScreenPortraitHeight = deviceScreenHeight / 2;

        // Landscape thumb is a quarter of the width and half the height: 1080x1920 gives 270x960.
        ImageHelper.thumbLandscapeWidth = deviceScreenWidth / 4;
        ImageHelper.thumbLandscapeHeight =  deviceScreenHeight / 2;

        // Portrait thumb is half the width and a quarter of the height: 1080x1920 gives 540x480.
        ImageHelper.thumbPortraitWidth = deviceScreenWidth / 2;
        ImageHelper.thumbPortraitHeight = deviceScreenHeight / 4;
    }

    /**
     * Get the screen width.
     *
     * @param context The context.
     * @return        The screen width.
     */
    public static int getDeviceScreenWidth(Context context) {
        // This fills the value lazily without going through initDeviceMetrics, so the derived
        // sizes stay at -1 until buildImageUrl runs.
        if (deviceScreenWidth == -1) {
            deviceScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return deviceScreenWidth;
    }

    /**
     * Get the screen height.
     *
     * @param context The context.
     * @return        The screen height.
     */
    public static int getDeviceScreenHeight(Context context) {
        if (deviceScreenHeight == -1) {
            deviceScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        return deviceScreenHeight;
    }

    /**
     * Build the URL keeping the image ratio.
     *
     * @param context     The context.
     * @param url         The non-formated image URL.
     * @param imageType   The IMAGE_TYPE type.
     * @param isLandscape If true, the Screen orientation is landscape (for HALF_SCREEN and THUMB).
     * @return            The formated URL.
     */
    public static String buildImageUrl(Context context, String url, IMAGE_TYPE imageType, boolean
                                       isLandscape) {
        // Keeps the image ratio by passing ignoreRatio as false.
        return buildImageUrl(context, url, imageType, false, isLandscape);
    }

    /**
     * Build the URL with the specified orientation for HALF_SCREEN and THUMB options.
     *
     * @param context     The context.
     * @param url         The non-formated image URL.
     * @param imageType   The IMAGE_TYPE type.
     * @param ignoreRatio If true, the image is not resized proportionally (both sides take the
     *                    bigger one).
     * @param isLandscape If true, the Screen orientation is landscape.
     * @return            The formated URL.
     */
    public static String buildImageUrl(Context context, String url, IMAGE_TYPE imageType,
                                       boolean ignoreRatio, boolean isLandscape) {

        // Must run before the switch, otherwise the cached sizes are still -1 and the URL would
        // contain "-1x-1".
        initDeviceMetrics(context);

        int weboramaWidth;
        int weboramaHeight;
        switch (imageType) {
            case FULL_SCREEN:
                weboramaWidth = fullScreenWidth;
                weboramaHeight = fullScreenHeight;
                break;
            case HALF_SCREEN:
                if (isLandscape) {
                    weboramaWidth = halfScreenLandscapeWidth;
                    weboramaHeight = halfScreenLandscapeHeight;
                } else {
                    weboramaWidth = halfScreenPortraitWidth;
                    weboramaHeight = halfScreenPortraitHeight;
                }
                break;
            case THUMB:
                if (isLandscape) {
                    weboramaWidth = thumbLandscapeWidth;
                    weboramaHeight = thumbLandscapeHeight;
                } else {
                    weboramaWidth = thumbPortraitWidth;
                    weboramaHeight = thumbPortraitHeight;
                }
                break;
            default:
                weboramaWidth = DEFAULT_WIDTH;
                weboramaHeight = DEFAULT_HEIGHT;
                break;
        }

        // Makes the box square on the larger side: 540x1920 becomes 1920x1920.
        if (ignoreRatio) {
            if (weboramaWidth > weboramaHeight) {
                weboramaHeight = weboramaWidth;
            } else {
                weboramaWidth = weboramaHeight;
            }
        }

        // Locale.US keeps the digits ASCII whatever the device locale is; the result looks like
        // "540x960".
        if (imageType != IMAGE_TYPE.ORIGINAL) {
            return url.replace(SIZE_PLACEHOLDER, String.format(Locale.US, "%dx%d", weboramaWidth,
                    weboramaHeight));
        } else {
            // ORIGINAL ignores every computed size. If the URL has no placeholder, it is returned
            // unchanged.
            return url.replace(SIZE_PLACEHOLDER, "original");
        }

    }

}
