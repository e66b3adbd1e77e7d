/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.push;

import android.content.Context;

/**
 * Firebase Cloud Messaging registration; no FCM service is reachable here, so there is no token.
 */
public class FcmProvider implements PushRegistrationProvider {

    private final Context context;

    public FcmProvider(Context context) {
        this.context = context;
    }

    @Override
    public void register() {
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getProviderName() {
        return "FCM";
    }
}
