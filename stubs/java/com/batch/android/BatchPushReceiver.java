/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from this app's callers. It keeps the settings and user data in memory and sends nothing.
 */
package com.batch.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of legacy GCM pushes; no push service reaches this stand-in.
 */
public class BatchPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
