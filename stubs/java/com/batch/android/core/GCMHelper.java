/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.core;

import android.content.Context;

/**
 * Access to Google Cloud Messaging registrations. No GCM service is reachable here, so there is
 * no registration type and no token.
 */
public final class GCMHelper {

    private GCMHelper() {
    }

    public static Integer getInstanceIdRegistrationType(Context context) {
        return null;
    }

    public static String getInstanceIdToken(Context context, String senderId) {
        return null;
    }

    public static Integer getLegacyRegistrationType(Context context) {
        return null;
    }

    public static String getLegacyToken(Context context, String senderId) {
        return null;
    }
}
