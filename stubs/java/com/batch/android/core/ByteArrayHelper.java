/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.core;

import java.nio.charset.StandardCharsets;

/**
 * Conversions between text and bytes (UTF-8).
 */
public final class ByteArrayHelper {

    private ByteArrayHelper() {
    }

    public static byte[] fromString(String value) {
        return value == null ? null : value.getBytes(StandardCharsets.UTF_8);
    }
}
