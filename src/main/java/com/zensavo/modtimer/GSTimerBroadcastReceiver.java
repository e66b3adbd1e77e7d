/*
 * Turns a timer-finished broadcast into a high-priority alarm notification. onReceive reads every
 * setting from the intent extras under the EXTRA_ keys, so the sender must use the same keys. It
 * then builds the intent the notification opens and posts the notification under an id derived
 * from the timer id.
 */
package com.zensavo.modtimer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zensavo.modtimer.utils.SLog;

/**
 * Receives the alarm broadcast of a finished countdown (set by GSTimerNotification) and shows its
 * notification on the channel it names. Apps may extend it and register theirs with
 * GSTimerManager.setBroadcastReceiverClass.
 */
public class GSTimerBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_TIMER_FINISHED = "com.zensavo.modtimer.ACTION_TIMER_FINISHED";

    public static final String EXTRA_TIMER_ID = "TIMER_ID";
    public static final String EXTRA_MESSAGE_TITLE = "MESSAGE_TITLE";
    public static final String EXTRA_MESSAGE_CONTENT = "MESSAGE_CONTENT";
    public static final String EXTRA_ICON_ID = "ICON_ID";
    public static final String EXTRA_BACKGROUND_ICON_COLOR = "BACKGROUND_ICON_COLOR";
    public static final String EXTRA_SOUND_ID = "SOUND_ID";
    public static final String EXTRA_CHANNEL_ID = "CHANNEL_ID";
    public static final String EXTRA_LAUNCHED_ACTIVITY_NAME = "LAUNCHED_ACTIVITY_NAME";
    public static final String EXTRA_INTENT_ACTION = "INTENT_ACTION";
    public static final String EXTRA_INTENT_URI = "INTENT_URI";
    public static final String EXTRA_BUNDLE_NOTIFICATION = "BUNDLE_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Broadcasts without a timer id are ignored, since nothing could identify the
        // notification.
        if (extras == null || !extras.containsKey(EXTRA_TIMER_ID)) {
            return;
        }
        // The same timer id always hashes to the same number, so a second alarm for one timer
        // replaces its notification. The number doubles as the PendingIntent request code.
        int notificationId = extras.getString(EXTRA_TIMER_ID).hashCode();
        SLog.d("GSTimerBroadcastReceiver - timer finished : " + extras.getString(EXTRA_TIMER_ID));

        Intent contentIntent;
        String activityName = extras.getString(EXTRA_LAUNCHED_ACTIVITY_NAME);
        // An activity name takes precedence. Only without one are the action and URI used, with
        // the package set so the intent resolves inside this app.
        if (activityName != null) {
            contentIntent = new Intent().setClassName(context, activityName);
        } else {
            String uri = extras.getString(EXTRA_INTENT_URI);
            contentIntent = new Intent(extras.getString(EXTRA_INTENT_ACTION), uri != null ? Uri.parse(uri) : null);
            contentIntent.setPackage(context.getPackageName());
        }
        Bundle bundle = extras.getBundle(EXTRA_BUNDLE_NOTIFICATION);
        if (bundle != null) {
            contentIntent.putExtras(bundle);
        }
        // NEW_TASK is needed because the activity is started from outside an activity context.
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Missing int extras read as 0, so an absent icon or color yields resource 0 and a zero
        // color.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, extras.getString(EXTRA_CHANNEL_ID))
                .setSmallIcon(extras.getInt(EXTRA_ICON_ID))
                .setColor(extras.getInt(EXTRA_BACKGROUND_ICON_COLOR))
                .setContentTitle(extras.getString(EXTRA_MESSAGE_TITLE))
                .setContentText(extras.getString(EXTRA_MESSAGE_CONTENT))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, contentIntent, pendingIntentFlags()));
        int soundId = extras.getInt(EXTRA_SOUND_ID);
        // A sound id of 0, which is also the value when the extra is absent, keeps the default
        // sound; otherwise the raw resource is addressed through an android.resource URI. On
        // Android 8 and later, the channel's sound takes precedence over this call.
        if (soundId != 0) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId));
        }

        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }

    /**
     * FLAG_IMMUTABLE exists from API 23, so it is added only there. FLAG_UPDATE_CURRENT lets a new
     * alarm's extras replace those of a pending intent with the same request code.
     */
    static int pendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
