/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from this app's callers. It keeps the settings and user data in memory and sends nothing.
 */
package com.batch.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service told of GCM Instance ID token refreshes; no push service reaches this stand-in.
 */
public class BatchPushInstanceIDService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
