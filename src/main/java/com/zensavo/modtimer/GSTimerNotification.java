/*
 * Carries everything needed to show a timer's end-of-countdown notification, and schedules or
 * cancels the alarm that delivers it as a broadcast. Both public constructors pass through one
 * private constructor, which sets either an activity class or an action with a URI as the target
 * and leaves the other null. createBroadcast packs every field into intent extras.
 * scheduleNotification and cancelNotification both rebuild that PendingIntent, keyed by the timer
 * id, so a cancel matches the alarm a schedule set. Extras merged with
 * putBundleInNotificationBundle reach an alarm only if it is scheduled after the merge.
 */
package com.zensavo.modtimer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.UUID;

/**
 * The notification shown when a countdown ends. Scheduling sets an alarm that sends the timer
 * broadcast (to GSTimerManager's broadcast receiver class) when the remaining time is over; the
 * receiver then shows it. It opens either an activity by class, or an intent action on a URI.
 */
public class GSTimerNotification {

    private final Context mContext;
    private final String mMessageTitle;
    private final String mMessageContent;
    private final int mIconId;
    private final int mBackgroundIconColor;
    private final int mSoundId;
    private final String mIntentAction;
    private final Uri mIntentUri;
    private final Class mLaunchedActivity;
    private final Bundle mBundle;
    private final String mChannelId;

    /**
     * Notification opening the intent action on the URI.
     */
    public GSTimerNotification(Context context, String messageTitle, String messageContent, int iconId, int backgroundIconColor, int soundId, String intentAction, Uri intentUri, String channelId) {
        this(context, messageTitle, messageContent, iconId, backgroundIconColor, soundId, intentAction, intentUri, null, null, channelId);
    }

    /**
     * Notification launching an activity, with the bundle as its extras.
     */
    public GSTimerNotification(Context context, String messageTitle, String messageContent, int iconId, int soundId, Class launchedActivity, Bundle bundle, String channelId) {
        // The activity variant takes no background color, so the color extra is always sent as 0
        // for it.
        this(context, messageTitle, messageContent, iconId, 0, soundId, null, null, launchedActivity, bundle, channelId);
    }

    private GSTimerNotification(Context context, String messageTitle, String messageContent, int iconId, int backgroundIconColor, int soundId, String intentAction, Uri intentUri, Class launchedActivity, Bundle bundle, String channelId) {
        // Keeping the application context instead of the caller's means an object held until the
        // alarm fires does not hold on to an activity.
        mContext = context.getApplicationContext();
        mMessageTitle = messageTitle;
        mMessageContent = messageContent;
        mIconId = iconId;
        mBackgroundIconColor = backgroundIconColor;
        mSoundId = soundId;
        mIntentAction = intentAction;
        mIntentUri = intentUri;
        mLaunchedActivity = launchedActivity;
        // A null bundle becomes an empty one, so putAll in putBundleInNotificationBundle and the
        // bundle extra in createBroadcast never see null.
        mBundle = bundle != null ? bundle : new Bundle();
        mChannelId = channelId;
    }

    /**
     * Sets (or moves) the alarm of this timer to fire in remainingMillis.
     */
    public PendingIntent scheduleNotification(UUID timerId, long remainingMillis) {
        // Calling this again for the same timer id rebuilds an equal PendingIntent, and
        // AlarmManager replaces the alarm already set with it, so the alarm moves instead of a
        // second one being added.
        PendingIntent pendingIntent = createBroadcast(timerId);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // The trigger time is on the elapsed-realtime clock, which counts time asleep and ignores
        // wall-clock changes; for example, 90000 ms remaining at an elapsed time of 1000000 gives
        // 1090000.
        long triggerAt = SystemClock.elapsedRealtime() + remainingMillis;
        // From Android 12 an exact alarm needs the exact-alarm permission, so without it the alarm
        // is inexact and may fire later than asked, though still while idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 to 11, or when the permission is granted, the alarm is exact and also
            // fires in Doze.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        } else {
            // Before Android 6 there is no idle mode, so a plain exact alarm is enough.
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        }
        return pendingIntent;
    }

    /**
     * Cancels the alarm of this timer, if any.
     */
    public void cancelNotification(UUID timerId) {
        // The PendingIntent is rebuilt with the same request code, component and action as in
        // scheduleNotification. Extras do not count when intents are matched, so this finds the
        // alarm that was scheduled.
        PendingIntent pendingIntent = createBroadcast(timerId);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well as the alarm drops its registration with the
        // system.
        pendingIntent.cancel();
    }

    /**
     * Keys already in the bundle are overwritten. The bundle is only read when createBroadcast
     * builds the intent, so an alarm set earlier keeps its old extras.
     */
    public void putBundleInNotificationBundle(Bundle value) {
        mBundle.putAll(value);
    }

    private PendingIntent createBroadcast(UUID timerId) {
        // The receiver class is looked up on the GSTimerManager instance at every call rather than
        // stored in this object.
        Intent intent = new Intent(mContext, GSTimerManager.getInstance().getBroadcastReceiverClass());
        intent.setAction(GSTimerBroadcastReceiver.ACTION_TIMER_FINISHED);
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_TIMER_ID, timerId.toString());
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_MESSAGE_TITLE, mMessageTitle);
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_MESSAGE_CONTENT, mMessageContent);
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_ICON_ID, mIconId);
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_BACKGROUND_ICON_COLOR, mBackgroundIconColor);
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_SOUND_ID, mSoundId);
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_CHANNEL_ID, mChannelId);
        // An activity class takes precedence. Only its name is sent, and the action and URI extras
        // are then left out entirely. Otherwise the URI is sent as a string, or as null when
        // absent.
        if (mLaunchedActivity != null) {
            intent.putExtra(GSTimerBroadcastReceiver.EXTRA_LAUNCHED_ACTIVITY_NAME, mLaunchedActivity.getName());
        } else {
            intent.putExtra(GSTimerBroadcastReceiver.EXTRA_INTENT_ACTION, mIntentAction);
            intent.putExtra(GSTimerBroadcastReceiver.EXTRA_INTENT_URI, mIntentUri != null ? mIntentUri.toString() : null);
        }
        intent.putExtra(GSTimerBroadcastReceiver.EXTRA_BUNDLE_NOTIFICATION, mBundle);
        // The request code is the id's hash, so the same timer id always yields the same
        // PendingIntent. The flags come from the receiver, so scheduling and cancelling build it
        // the same way.
        return PendingIntent.getBroadcast(mContext, timerId.hashCode(), intent, GSTimerBroadcastReceiver.pendingIntentFlags());
    }

    public String getMessageTitle() {
        return mMessageTitle;
    }

    public String getMessageContent() {
        return mMessageContent;
    }

    public int getIconId() {
        return mIconId;
    }

    public int getBackgroundIconColor() {
        return mBackgroundIconColor;
    }

    public int getSoundId() {
        return mSoundId;
    }

    public String getIntentAction() {
        return mIntentAction;
    }

    public Uri getIntentUri() {
        return mIntentUri;
    }

    public Class getLaunchedActivity() {
        return mLaunchedActivity;
    }

    /**
     * This is the live bundle, not a copy, so changes made to it act like
     * putBundleInNotificationBundle.
     */
    public Bundle getBundle() {
        return mBundle;
    }

    public String getChannelId() {
        return mChannelId;
    }
}
