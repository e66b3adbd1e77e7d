/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from the calls of this app and of the tree's com/batch/android files. No push service
 * is reached: tokens are absent and registrations do nothing.
 */
package com.batch.android.push;

import android.content.Context;

import com.batch.android.core.Logger;

/**
 * Base of the GCM providers: context and sender id, and the registration type they report.
 */
public abstract class PushProvider implements PushRegistrationProvider {

    protected final Context context;
    protected final String senderId;

    protected PushProvider(Context context, String senderId) {
        this.context = context;
        this.senderId = senderId;
    }

    protected abstract Integer getRegistrationType();

    /**
     * Registration needs a reachable push service; without one it only logs.
     */
    @Override
    public void register() throws PushRegistrationException {
        Logger.internal("Push registration with " + getProviderName() + ": no push service reachable");
    }
}
