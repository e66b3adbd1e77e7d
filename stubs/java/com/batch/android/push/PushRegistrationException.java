/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.push;

/**
 * A push registration that could not be made.
 */
public class PushRegistrationException extends Exception {

    public PushRegistrationException(String message) {
        super(message);
    }
}
