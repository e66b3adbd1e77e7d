/*
 * Routes app logging into Timber. Area helpers such as logBleDebug first set a one-shot Timber tag
 * built by makeTag, then log at debug or error level. The short v, d, i, w, e and wtf helpers pass
 * straight through and set no tag of their own, leaving the tag to the planted trees. Messages and
 * params follow Timber's format-string handling.
 */
package com.zensavo.cookeat.utils;

import timber.log.Timber;

/**
 * Logging helper built on Timber, with application specific tags.
 */
@SuppressWarnings({"deprecation", "unused", "AccessStaticViaInstance"})
public class CLog {

    // Application base tag
    private static final String TAG = "COOKEAT";

    // Sub-part tags
    private static final String TAG_BLE = CLog.makeTag("ble");
    // Each tag is built in a static initialiser from TAG. Because TAG is a compile-time constant,
    // it is already set here, so makeTag("recipe") yields "COOKEAT.recipe".
    private static final String TAG_REC = CLog.makeTag("recipe");
    private static final String TAG_VAR = CLog.makeTag("variants");
    private static final String TAG_RAT = CLog.makeTag("rating");
    private static final String TAG_COM = CLog.makeTag("comments");
    private static final String TAG_FAV = CLog.makeTag("favorites");
    private static final String TAG_HEL = CLog.makeTag("help");
    private static final String TAG_LAN = CLog.makeTag("languageSelector");

    // Private, so the class is used only through its static methods.
    private CLog() {
    }

    /**
     * Creates the tag for logs, this is the package and subpackage.
     *
     * @param subPkg the source of logs (package and subpackage).
     * @return the concat of TAG and subPkg.
     */
    public static String makeTag(final String subPkg) {
        // For example, makeTag("ble") returns "COOKEAT.ble". There is no check on subPkg, so a
        // null gives "COOKEAT.null".
        return TAG + "." + subPkg;
    }

    public static void logBleDebug(final String message, final Object... params) {
        // Timber.tag applies only to the next log call on the current thread, so it must come
        // right before the log call. Every area helper below repeats this tag-then-log pair.
        Timber.tag(TAG_BLE);
        // The cast hands params on as Timber's varargs array, so each element fills one
        // placeholder in message.
        Timber.d(message, (Object[]) params);
    }

    public static void logBleError(final String message, final Object... params) {
        Timber.tag(TAG_BLE);
        Timber.e(message, (Object[]) params);
    }

    public static void logRecipeDebug(final String message, final Object... params) {
        Timber.tag(TAG_REC);
        Timber.d(message, (Object[]) params);
    }

    public static void logRecipeError(final String message, final Object... params) {
        Timber.tag(TAG_REC);
        Timber.e(message, (Object[]) params);
    }

    public static void logRatingDebug(final String message, final Object... params) {
        Timber.tag(TAG_RAT);
        Timber.d(message, (Object[]) params);
    }

    public static void logRatingError(final String message, final Object... params) {
        Timber.tag(TAG_RAT);
        Timber.e(message, (Object[]) params);
    }

    // Variants have only this debug helper; there is no matching error helper.
    public static void logVariant(final String message, final Object... params) {
        Timber.tag(TAG_VAR);
        Timber.d(message, (Object[]) params);
    }

    public static void logCommentDebug(final String message, final Object... params) {
        Timber.tag(TAG_COM);
        Timber.d(message, (Object[]) params);
    }

    public static void logCommentError(final String message, final Object... params) {
        Timber.tag(TAG_COM);
        Timber.e(message, (Object[]) params);
    }

    public static void logFavoriteDebug(final String message, final Object... params) {
        Timber.tag(TAG_FAV);
        Timber.d(message, (Object[]) params);
    }

    public static void logLanguageSelectorError(final String message, final Object... params) {
        Timber.tag(TAG_LAN);
        Timber.e(message, (Object[]) params);
    }

    public static void logLanguageSelectorDebug(final String message, final Object... params) {
        Timber.tag(TAG_LAN);
        Timber.d(message, (Object[]) params);
    }

    public static void logFavoriteError(final String message, final Object... params) {
        Timber.tag(TAG_FAV);
        Timber.e(message, (Object[]) params);
    }

    public static void logHelpDebug(final String message, final Object... params) {
        Timber.tag(TAG_HEL);
        Timber.d(message, (Object[]) params);
    }

    public static void logHelpError(final String message, final Object... params) {
        Timber.tag(TAG_HEL);
        Timber.e(message, (Object[]) params);
    }

    // From here on no tag is set by these helpers.
    public static void v(final String message, final Object... params) {
        Timber.v(message, (Object[]) params);
    }

    // The Throwable overloads forward the exception so trees can attach its stack trace.
    public static void v(final Throwable tr, final String message, final Object... params) {
        Timber.v(tr, message, (Object[]) params);
    }

    public static void d(final String message, final Object... params) {
        Timber.d(message, (Object[]) params);
    }

    public static void d(final Throwable tr, final String message, final Object... params) {
        Timber.d(tr, message, (Object[]) params);
    }

    public static void i(final String message, final Object... params) {
        Timber.i(message, (Object[]) params);
    }

    public static void i(final Throwable tr, final String message, final Object... params) {
        Timber.i(tr, message, (Object[]) params);
    }

    public static void w(final String message, final Object... params) {
        Timber.w(message, (Object[]) params);
    }

    public static void w(final Throwable tr, final String message, final Object... params) {
        Timber.w(tr, message, (Object[]) params);
    }

    public static void e(final String message, final Object... params) {
        Timber.e(message, (Object[]) params);
    }

    public static void e(final Throwable tr, final String message, final Object... params) {
        Timber.e(tr, message, (Object[]) params);
    }

    // Timber logs wtf at assert priority, which CrashlyticsTree would report.
    public static void wtf(final String message, final Object... params) {
        Timber.wtf(message, (Object[]) params);
    }

    public static void wtf(final Throwable tr, final String message, final Object... params) {
        Timber.wtf(tr, message, (Object[]) params);
    }
}
