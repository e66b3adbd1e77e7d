/*
 * Builds three notification channels, for timers, Bluetooth connection and marketing, and
 * registers them with the system in one call. The cooking and Bluetooth ids are the package name
 * plus a fixed suffix, while the marketing id comes from a string resource. The same getters
 * supply the ids to any code that posts to these channels.
 */
package com.zensavo.cookeat.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.zensavo.cookeat.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelsUtils {

    private static final String COOKING_CHANNEL_ID = ".channel.cooking";
    private static final String BLE_CHANNEL_ID = ".channel.bluetooth_connection";
    /**
     * Holds the resource id of the string, not the channel id itself; getMarketingChannelId
     * resolves the text through the context.
     */
    private static final int MARKETING_CHANNEL_ID = R.string.firebase_notification_channel_id;

    //Hide constructor.
    private NotificationChannelsUtils() {

    }

    public static String getCookingChannelId(Context context) {
        // For a package named a.b this gives "a.b.channel.cooking", so the id follows the
        // application id.
        return context.getPackageName() + COOKING_CHANNEL_ID;
    }

    public static String getBleChannelId(Context context) {
        return context.getPackageName() + BLE_CHANNEL_ID;
    }

    public static String getMarketingChannelId(Context context) {
        return context.getString(R.string.firebase_notification_channel_id);
    }

    public static void createNotificationChannels(Context context) {
        List<NotificationChannel> notificationChannels = new ArrayList<>();
        notificationChannels.add(createTimerChannel(context));
        notificationChannels.add(createBleChannel(context));
        notificationChannels.add(createFirebaseChannel(context));
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering an id that already exists updates its name but keeps the sound and
        // importance already in place, so changes to those here do not reach existing installs.
        if (notificationManager != null) {
            notificationManager.createNotificationChannels(notificationChannels);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel createTimerChannel(Context context) {
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        final String description = context.getString(R.string.common_notificationchannel_timers_name);
        // description is passed as the channel's user-visible name.
        final NotificationChannel notificationChannel = new NotificationChannel(getCookingChannelId(context), description, NotificationManager.IMPORTANCE_DEFAULT);
        // The sound URI uses the numeric raw resource id resolved against this package, and it
        // plays with notification usage.
        notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.crystal), audioAttributes);
        return notificationChannel;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel createBleChannel(Context context) {
        final String description = context.getString(R.string.common_notificationchannel_bluetooth_name);
        return new NotificationChannel(getBleChannelId(context), description, NotificationManager.IMPORTANCE_DEFAULT);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel createFirebaseChannel(Context context) {
        final String description = context.getString(R.string.common_notificationchannel_marketing_name_android);
        return new NotificationChannel(getMarketingChannelId(context), description, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
