/*
 * Holds a list of timer snapshots built only from plain fields, each with its id, type, durations,
 * state, a tote bundle and an optional notification description. The addTimer overloads take flat
 * arguments, build the notification in one of two shapes (activity-launching or intent-based) and
 * append a snapshot. The notification's property constants are the JSON keys that the companion
 * serializer reads and writes. Snapshots are inner objects tied to an enclosing instance, while
 * notifications are static nested and can be built on their own.
 */
package com.zensavo.modtimer;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GSTimerObjectPref {

    /**
     * Kept in insertion order. getTimers hands out this same list and setTimers swaps in the
     * caller's list without copying it, so edits made through either change the stored timers.
     */
    private List<TimerObject> mTimers;

    public GSTimerObjectPref() {
        this.mTimers = new ArrayList<>();
    }

    /**
     * Stores the activity by its canonical class name rather than the Class, so the notification
     * holds only strings and numbers. A null class throws here, and a local or anonymous class has
     * no canonical name, which leaves the stored name null.
     */
    public void addTimer(UUID uuid, GSTimerEngine.TYPE type, long durationMillis, long currentCount, GSTimerEngine.STATE state,String messageTitle,String messageContent,int iconId,int soundId,Class launchActivityClass,Bundle bundle,Bundle toteBundle, String channelId) {
        TimerNotification timerNotification = new TimerNotification(messageTitle,messageContent,iconId,soundId,launchActivityClass.getCanonicalName(),bundle, channelId);
        TimerObject timerObject = new TimerObject(uuid,type,durationMillis,currentCount,state,timerNotification,toteBundle);
        mTimers.add(timerObject);
    }

    /**
     * Builds the intent-based shape; intentUri must not be null because the notification
     * constructor calls toString on it.
     */
    public void addTimer(UUID uuid, GSTimerEngine.TYPE type, long durationMillis, long currentCount, GSTimerEngine.STATE state,String messageTitle,String messageContent,int iconId,int backgroundColor,int soundId,String intentAction, Uri intentUri,Bundle toteBundle, String channelId) {
        TimerNotification timerNotification = new TimerNotification(messageTitle,messageContent,iconId,backgroundColor,soundId,intentAction,intentUri,channelId);
        TimerObject timerObject = new TimerObject(uuid,type,durationMillis,currentCount,state,timerNotification,toteBundle);
        mTimers.add(timerObject);
    }

    /**
     * Adds a timer with no notification; here the bundle argument becomes the tote bundle, not a
     * notification bundle.
     */
    public void addTimer(UUID uuid, GSTimerEngine.TYPE type, long durationMillis, long currentCount, GSTimerEngine.STATE state, Bundle bundle) {
        TimerObject timerObject = new TimerObject(uuid,type,durationMillis,currentCount,state,bundle);
        mTimers.add(timerObject);
    }

    public List<TimerObject> getTimers() {
        return mTimers;
    }

    public void setTimers(List<TimerObject> mTimers) {
        this.mTimers = mTimers;
    }

    /**
     * A non-static inner class, so outside this class an instance needs an enclosing object, as in
     * pref.new TimerObject(...).
     */
    public class TimerObject {

        private UUID mId;
        private GSTimerEngine.TYPE mType;
        private long mInitialDuration;
        private long mCurrentCount;
        private GSTimerEngine.STATE mState;
        private TimerNotification mNotification;
        private Bundle mToteBundle;
        /**
         * Holds wall-clock milliseconds taken when the full constructor runs; the no-argument
         * constructor leaves it at 0 until setCreationTimestamp is called.
         */
        private long mCreationTimestamp;

        public TimerObject() {

        }

        /**
         * Delegates with a null notification, so getNotification returns null for timers created
         * this way.
         */
        public TimerObject(UUID uuid, GSTimerEngine.TYPE type, long initialDuration, long currentCount, GSTimerEngine.STATE state, Bundle bundle) {
            this(uuid,type,initialDuration,currentCount,state,null,bundle);
        }

        public TimerObject(UUID uuid, GSTimerEngine.TYPE type, long initialDuration, long currentCount, GSTimerEngine.STATE state, TimerNotification timerNotification,Bundle toteBundle) {
            this.mId = uuid;
            this.mType = type;
            this.mInitialDuration = initialDuration;
            this.mCurrentCount = currentCount;
            this.mState = state;
            this.mNotification = timerNotification;
            this.mToteBundle = toteBundle;
            this.mCreationTimestamp = System.currentTimeMillis();
        }

        public UUID getId() {
            return mId;
        }

        public void setId(UUID id) {
            this.mId = id;
        }

        public GSTimerEngine.TYPE getType() {
            return mType;
        }

        public void setType(GSTimerEngine.TYPE type) {
            this.mType = type;
        }

        public long getCurrentCount() {
            return mCurrentCount;
        }

        /**
         * Despite the parameter name, this sets the current count, not the initial duration.
         */
        public void setCurrentCount(long durationMillis) {
            this.mCurrentCount = durationMillis;
        }

        public GSTimerEngine.STATE getState() {
            return mState;
        }

        public void setState(GSTimerEngine.STATE state) {
            this.mState = state;
        }

        public TimerNotification getNotification() {
            return mNotification;
        }

        public void setNotification(TimerNotification notification) {
            this.mNotification = notification;
        }

        public long getInitialDuration() {
            return mInitialDuration;
        }

        public void setInitialDuration(long mInitialDuration) {
            this.mInitialDuration = mInitialDuration;
        }

        public Bundle getToteBundle() {
            return mToteBundle;
        }

        public void setToteBundle(Bundle mToteBundle) {
            this.mToteBundle = mToteBundle;
        }

        public long getCreationTimestamp() {
            return mCreationTimestamp;
        }

        public void setCreationTimestamp(long mCreationTimestamp) {
            this.mCreationTimestamp = mCreationTimestamp;
        }
    }

    /**
     * Each notification takes one of two shapes. The activity constructor fills the launched
     * activity name and the bundle, while the intent constructor fills the background color,
     * intent action and URI. Fields of the other shape stay null or 0, and the serializer relies
     * on this to choose the constructor when reading.
     */
    public static class TimerNotification {

        /**
         * These values are the JSON keys written by the serializer, so renaming one makes JSON
         * that was stored under the old key unreadable.
         */
        public static final String PROPERTY_MESSAGE_TITLE = "PROPERTY_MESSAGE_TITLE";
        public static final String PROPERTY_MESSAGE_CONTENT = "PROPERTY_MESSAGE_CONTENT";
        public static final String PROPERTY_ICON_ID = "PROPERTY_ICON_ID";
        public static final String PROPERTY_BACKGROUND_ICON_COLOR = "PROPERTY_BACKGROUND_ICON_COLOR";
        public static final String PROPERTY_SOUND_ID = "PROPERTY_SOUND_ID";
        public static final String PROPERTY_LAUNCHED_ACTIVITY_NAME = "PROPERTY_LAUNCHED_ACTIVITY_NAME";
        public static final String PROPERTY_INTENT_ACTION = "PROPERTY_INTENT_ACTION";
        public static final String PROPERTY_INTENT_URI = "PROPERTY_INTENT_URI";
        public static final String PROPERTY_BUNDLE = "PROPERTY_BUNDLE";
        public static final String PROPERTY_BUNDLE_KEY = "PROPERTY_BUNDLE_KEY";
        public static final String PROPERTY_BUNDLE_VALUE_TYPE = "PROPERTY_BUNDLE_VALUE_TYPE";
        public static final String PROPERTY_BUNDLE_VALUE = "PROPERTY_BUNDLE_VALUE";
        public static final String PROPERTY_CHANNEL_ID = "PROPERTY_CHANNEL_ID";

        private String mMessageTitle;
        private String mMessageContent;
        private int mIconId;
        private int mBackgroundColor;
        private int mSoundId;
        private String mIntentAction;
        /**
         * Kept as a string so it serializes as plain text; the serializer turns it back into a Uri
         * with Uri.parse.
         */
        private String mIntentUri;
        private String mChannelId;
        private String mLaunchedActivityName;
        private Bundle mBundle;

        /**
         * Leaves every string and the bundle null and every int 0.
         */
        public TimerNotification() {
        }

        public TimerNotification(String messageTitle, String messageContent, int iconId, int soundId, String launchedActivityName, Bundle bundle, String channelId) {
            this.mMessageTitle = messageTitle;
            this.mMessageContent = messageContent;
            this.mIconId = iconId;
            this.mSoundId = soundId;
            this.mLaunchedActivityName = launchedActivityName;
            this.mBundle = bundle;
            this.mChannelId = channelId;
        }

        public TimerNotification(String messageTitle, String messageContent, int iconId, int backgroundColor, int soundId, String intentAction, Uri intentUri, String channelId) {
            this.mMessageTitle = messageTitle;
            this.mMessageContent = messageContent;
            this.mIconId = iconId;
            this.mBackgroundColor = backgroundColor;
            this.mSoundId = soundId;
            this.mIntentAction = intentAction;
            // Throws NullPointerException when intentUri is null, before the channel id is
            // assigned.
            this.mIntentUri = intentUri.toString();
            this.mChannelId = channelId;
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

        public int getBackgroundColor() {
            return mBackgroundColor;
        }

        public int getSoundId() {
            return mSoundId;
        }

        /**
         * Returns the stored class name string, not a Class or an activity instance.
         */
        public String getLaunchedActivity() {
            return mLaunchedActivityName;
        }

        public Bundle getBundle() {
            return mBundle;
        }

        public String getIntentAction() {
            return mIntentAction;
        }

        public String getIntentUri() {
            return mIntentUri;
        }

        public String getChannelId() {
            return mChannelId;
        }
    }
}
