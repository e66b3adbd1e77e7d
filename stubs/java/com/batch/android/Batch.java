/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from this app's callers. It keeps the settings and user data in memory and sends nothing.
 */
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the SDK: configuration, opt-in/opt-out (kept in the app's preferences, as the SDK
 * keeps it across launches), sessions, push settings, in-app messages and user data.
 */
public final class Batch {

    private static final String PREFS = "com.batch.android.standin";
    private static final String KEY_OPTED_OUT = "opted_out";

    private static volatile Config config;
    private static volatile Activity sessionActivity;

    private Batch() {
    }

    public static void setConfig(Config newConfig) {
        config = newConfig;
    }

    public static Config getConfig() {
        return config;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void optIn(Context context) {
        prefs(context).edit().putBoolean(KEY_OPTED_OUT, false).apply();
    }

    /**
     * Opting out also wipes the user data kept for this installation.
     */
    public static void optOut(Context context) {
        prefs(context).edit().putBoolean(KEY_OPTED_OUT, true).apply();
        User.clear();
    }

    public static boolean isOptedOut(Context context) {
        return prefs(context).getBoolean(KEY_OPTED_OUT, false);
    }

    /**
     * Starts a session with the activity; nothing starts without a configuration or after an
     * opt-out.
     */
    public static void onStart(Activity activity) {
        if (config != null && !isOptedOut(activity)) {
            sessionActivity = activity;
            com.batch.android.runtime.RuntimeManager.getInstance().setContext(activity);
        }
    }

    static void onStop(Activity activity) {
        if (sessionActivity == activity) {
            sessionActivity = null;
        }
    }

    public static boolean isRunning() {
        return sessionActivity != null;
    }

    /**
     * Push notification settings.
     */
    public static final class Push {
        private static volatile int smallIconResourceId;
        private static volatile int notificationsColor;

        private Push() {
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        public static int getSmallIconResourceId() {
            return smallIconResourceId;
        }

        public static void setNotificationsColor(int color) {
            notificationsColor = color;
        }

        public static int getNotificationsColor() {
            return notificationsColor;
        }
    }

    /**
     * In-app messages: while "do not disturb" is on, received messages are held back until
     * popped.
     */
    public static final class Messaging {
        private static volatile boolean doNotDisturb;
        private static final ArrayDeque<BatchMessage> PENDING = new ArrayDeque<>();

        private Messaging() {
        }

        public static void setDoNotDisturbEnabled(boolean enabled) {
            doNotDisturb = enabled;
        }

        public static boolean isDoNotDisturbEnabled() {
            return doNotDisturb;
        }

        /**
         * A message arriving from the service: held back when "do not disturb" is on.
         */
        static synchronized void receive(BatchMessage message) {
            // With "do not disturb" off, the message is simply dropped here, whereas the Batch SDK
            // would display it at once.
            if (doNotDisturb) {
                PENDING.add(message);
            }
        }

        public static synchronized BatchMessage popPendingMessage() {
            return PENDING.poll();
        }

        /**
         * Shows the message; this stand-in has no message view, so showing it consumes it.
         */
        public static void show(Context context, BatchMessage message) {
            synchronized (Messaging.class) {
                PENDING.remove(message);
            }
        }
    }

    /**
     * Data attached to this installation: language, custom identifier and attributes.
     */
    public static final class User {
        private static String language;
        private static String identifier;
        private static final Map<String, String> ATTRIBUTES = new HashMap<>();

        private User() {
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        static synchronized void apply(boolean languageSet, String newLanguage, boolean identifierSet,
                                       String newIdentifier, Map<String, String> attributes) {
            if (languageSet) {
                language = newLanguage;
            }
            if (identifierSet) {
                identifier = newIdentifier;
            }
            ATTRIBUTES.putAll(attributes);
        }

        static synchronized void clear() {
            language = null;
            identifier = null;
            ATTRIBUTES.clear();
        }

        public static synchronized String getLanguage() {
            return language;
        }

        public static synchronized String getIdentifier() {
            return identifier;
        }

        public static synchronized Map<String, String> getAttributes() {
            return Collections.unmodifiableMap(new HashMap<>(ATTRIBUTES));
        }
    }
}
