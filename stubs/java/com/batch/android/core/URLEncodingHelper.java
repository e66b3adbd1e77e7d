/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes form values as application/x-www-form-urlencoded (UTF-8); null gives an empty string.
 */
public final class URLEncodingHelper {

    private URLEncodingHelper() {
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
