/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.push;

/**
 * Gets the push token of this installation from a push service.
 */
public interface PushRegistrationProvider {

    void register() throws PushRegistrationException;

    String getToken();

    String getProviderName();
}
