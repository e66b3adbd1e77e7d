/*
 * Shared log tag and the default cookie state, which is true.
 */
package com.zensavo.mod_android_legal.Utils;

public class LegalConstants {
    public static String TAG = "MOD-Android-Legal";
    public static final boolean DEFAULT_COOKIE_STATE = true;
}
