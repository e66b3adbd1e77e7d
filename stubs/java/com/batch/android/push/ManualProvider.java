/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.push;

/**
 * Registration left to the app: Batch fetches no token itself.
 */
public class ManualProvider implements PushRegistrationProvider {

    @Override
    public void register() {
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getProviderName() {
        return "Manual";
    }
}
