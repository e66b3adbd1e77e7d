package com.zensavo.modtimer;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;

import com.zensavo.modtimer.interfaces.GSTimerInterface;
import com.zensavo.modtimer.utils.SLog;

import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a GSTimerEngine with an id, the current count in milliseconds, a free-form tote bundle and
 * an optional notification. Countdown timers keep the notification scheduled while running and
 * cancel it on pause or stop.
 */
public class GSTimerObject {

    private static final String TAG = GSTimerObject.class.getSimpleName();
    /**
     * Tick period handed to the engine, presumably in milliseconds since the tick value is divided
     * by 1000.
     */
    private static final int DEFAULT_PERIOD = 1000;

    private GSTimerEngine mEngineTimer;
    // Keep the timer id
    private UUID mId;
    // Keep the current count
    private long mCurrentCount;
    // The tote bundle which can be accessed at any time
    private Bundle mToteBundle;
    // Keep the initial duration
    private long mInitialDuration;
    // Keep the notification to schedule
    private GSTimerNotification mNotification;
    // GSTimerInterface
    private GSTimerInterface mListener = null;

    /**
     * Delegates with a null id, so a random UUID is generated and there is no notification.
     */
    public GSTimerObject(GSTimerEngine.TYPE type) {
        this(type,null,null);
    }

    /**
     * Constructor with only one notification
     * @param type CHRONOMETER or COUNTDOWNTIMER
     * @param notification The notification
     */
    public GSTimerObject(GSTimerEngine.TYPE type, GSTimerNotification notification) {
        this(type,null,notification);
    }

    /**
     * Constructor with only one notification
     * @param type CHRONOMETER or COUNTDOWNTIMER
     * @param notification The notification
     * @param id The timer id
     */
    public GSTimerObject(GSTimerEngine.TYPE type, UUID id, GSTimerNotification notification) {
        // A null id gets a fresh random UUID, so the timer always has an id.
        if (id == null) {
            this.mId = UUID.randomUUID();
        } else {
            this.mId = id;
        }

        mEngineTimer = new GSTimerEngine(DEFAULT_PERIOD,type) {

            @Override
            public void onTick(long currentTime) {
                SLog.d("GSTimerObject - onTick - currentTime = " + currentTime);

                // The latest engine value is cached so start, scheduling and getCurrentCount see
                // it.
                mCurrentCount = currentTime;

                if (mListener != null) {
                    long timeSec;
                    if (type == GSTimerEngine.TYPE.CHRONOMETER) {
                        // currentTime / 1000 is integer division, so round receives an already
                        // floored value. For example, 2999 ms becomes 2 s, reported as 2000.
                        timeSec = TimeUnit.SECONDS.toMillis(java.lang.Math.round(currentTime / 1000));
                    } else {
                        // Countdowns report the next whole second up: 2999 ms remaining gives 2 +
                        // 1 = 3 s, reported as 3000, so the listener sees 1000 rather than 0
                        // during the last second.
                        timeSec = TimeUnit.SECONDS.toMillis(java.lang.Math.round(currentTime / 1000 + 1));
                    }

                    mListener.onTimerTick(mId,timeSec);
                }
            }

            @Override
            public void onFinish() {
                // The count is reset before the state change, so a restart does not resume from a
                // finished value.
                mCurrentCount = 0;

                // stop the timer
                setState(GSTimerEngine.STATE.STOP);
                if (mListener != null) {
                    mListener.onTimerFinish(mId);
                }
            }
        };

        mCurrentCount = 0l;

        mNotification = notification;

        mToteBundle = new Bundle();
    }

    /**
     * start the timer
     */
    public void start() {

        // Starting a running timer does nothing. Otherwise the notification is scheduled from
        // mCurrentCount before the engine starts, so the alarm matches the remaining time.
        if (getState() != GSTimerEngine.STATE.RUNNING) {
            if (getType() == GSTimerEngine.TYPE.COUNTDOWNTIMER) {
                if (mNotification != null) {
                    scheduleNotification();
                }
            }
            getEngineTimer().start(mCurrentCount);
            if (mListener != null) {
                mListener.onTimerStart(mId,mCurrentCount);
            }
        }
    }

    /**
     * Pause the timer
     */
    public void pause() {
        if (getState() == GSTimerEngine.STATE.RUNNING) {
            // Cancelling only applies to countdowns. A chronometer's notification is left
            // untouched.
            getEngineTimer().pause();
            if (getType() == GSTimerEngine.TYPE.COUNTDOWNTIMER) {
                if (mNotification != null) {
                    cancelNotification();
                }
            }
            if (mListener != null) {
                mListener.onTimerPause(mId);
            }
        }
    }

    /**
     * Stop the timer
     */
    public void stop(boolean stopNotificationService) {
        // When stopNotificationService is true the scheduled notification is not cancelled here.
        // The count is zeroed before the engine stops.
        if (getState() != GSTimerEngine.STATE.STOP) {
            mCurrentCount = 0;
            getEngineTimer().stop();
            if (getType() == GSTimerEngine.TYPE.COUNTDOWNTIMER) {
                if (mNotification != null && !stopNotificationService) {
                    cancelNotification();
                }
            }
            if (mListener != null) {
                mListener.onTimerStop(mId);
            }
        }
    }

    /**
     * Stop the timer
     */
    private void stop() {
        // Unlike the public stop, this one keeps mCurrentCount and never notifies the listener.
        if (getState() != GSTimerEngine.STATE.STOP) {
            getEngineTimer().stop();
            if (getType() == GSTimerEngine.TYPE.COUNTDOWNTIMER) {
                if (mNotification != null) {
                    cancelNotification();
                }
            }
        }
    }

    public GSTimerNotification getNotification() {
        return mNotification;
    }

    public void setNotification(GSTimerNotification notification) {

        //Cancel the previous notification
        if (mNotification != null) {
            // The old notification is cancelled before it is replaced, so two alarms are never
            // left for the same timer.
            cancelNotification();
        }

        //Set the new notification
        mNotification = notification;

        //If timer is running
        if (getState() == GSTimerEngine.STATE.RUNNING) {
            //We display the new notification
            if (getType() == GSTimerEngine.TYPE.COUNTDOWNTIMER) {
                if (mNotification != null) {
                    scheduleNotification();
                }
            }
        }
    }

    public long getCurrentCount() {
        return mCurrentCount;
    }

    /**
     * Negative values are rejected and leave both the cached count and the engine untouched.
     */
    public boolean setCurrentCount(long value) {
        if (value < 0) {
            return false;
        }
        mCurrentCount = value;

        mEngineTimer.updateDuration(value);

        return true;
    }

    public UUID getId() {
        return mId;
    }

    public GSTimerEngine getEngineTimer() {
        return mEngineTimer;
    }

    public GSTimerEngine.STATE getState() {
        return mEngineTimer.getState();
    }

    public GSTimerEngine.TYPE getType() {
        return mEngineTimer.getType();
    }

    public void setType(GSTimerEngine.TYPE type) {
        mEngineTimer.setType(type);
    }

    public void setListener(GSTimerInterface listener) {
        this.mListener = listener;
    }

    public long getInitialDuration() {
        return mInitialDuration;
    }

    /**
     * Routed through setCurrentCount, so a negative value is stored as the initial duration but
     * not applied to the count.
     */
    public void setInitialDuration(long value) {
        mInitialDuration = value;

        setCurrentCount(value);
    }

    public Bundle getToteBundle() {
        return mToteBundle;
    }

    public void setToteBundle(Bundle mToteBundle) {
        this.mToteBundle = mToteBundle;
    }

    /**
     * Return a value of the tote bundle (null if the value key doesn't exist)
     * @param key The value key
     * @return Object
     */
    public Object getValueFromToteBundle(String key) {
        return mToteBundle.get(key);
    }

    /**
     * Remove the value key in the tote bundle if is exist
     * @param key The value key
     * @return boolean
     */
    public boolean removeKeyInToteBundle(String key) {
        //Verify the key exist
        if (mToteBundle.containsKey(key)) {
            mToteBundle.remove(key);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Test if the key exists or not
     * @param key the key test
     * @return boolean
     */
    public boolean doesKeyExistInToteBundle(String key) {
        //Verify the key exist
        if (mToteBundle.containsKey(key)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Add or modify the value key in the tote bundle
     * @param key The value key
     * @param newValue The object value
     * @return boolean
     */
    public boolean addOrSetValueInToteBundle(String key,Object newValue) {
        // Type order matters: String, boxed numbers and Boolean are all Serializable, so they must
        // be matched before the Serializable branch to get typed entries. A null value or an
        // unsupported type returns false and stores nothing.
        if (newValue instanceof String) {
            mToteBundle.putString(key,(String)newValue);
            return true;
        } else if (newValue instanceof Integer) {
            mToteBundle.putInt(key, (Integer) newValue);
            return true;
        } else if (newValue instanceof Long) {
            mToteBundle.putLong(key, (Long) newValue);
            return true;
        } else if (newValue instanceof Float) {
            mToteBundle.putFloat(key, (Float) newValue);
            return true;
        } else if (newValue instanceof Boolean) {
            mToteBundle.putBoolean(key, (Boolean) newValue);
            return true;
        } else if (newValue instanceof Serializable) {
            mToteBundle.putSerializable(key, (Serializable) newValue);
            return true;
        } else if (newValue instanceof Parcelable) {
            mToteBundle.putParcelable(key, (Parcelable) newValue);
            return true;
        }
        return false;
    }

    /**
     * Add a value to the notification bundle
     * @param value The notification bundle
     */
    public void putBundleInNotificationBundle(Bundle value) {
        // A null bundle is ignored, but a null mNotification with a non-null bundle throws
        // NullPointerException.
        if (value != null) {
            mNotification.putBundleInNotificationBundle(value);
        }
    }

    /**
     * Reset the tote bundle
     */
    public void reinitToteBundle() {
        mToteBundle = new Bundle();
    }

    private void cancelNotification() {
        // In background-only mode nothing is cancelled here, matching scheduleNotification, which
        // schedules nothing in that mode unless forced.
        if (!GSTimerManager.getInstance().isNotifOnlyWhenBackground()) {
            mNotification.cancelNotification(mId);
        }
    }

    private PendingIntent scheduleNotification() {
        return scheduleNotification(false);
    }

    /**
     * forceSchedule bypasses the background-only setting. The method returns null when there is no
     * notification or when scheduling is skipped.
     */
    public PendingIntent scheduleNotification(boolean forceSchedule) {
        if (mNotification == null) {
            return null;
        }

        if (!GSTimerManager.getInstance().isNotifOnlyWhenBackground()) {
            return mNotification.scheduleNotification(mId, mCurrentCount);
        } else if (forceSchedule) {
            return mNotification.scheduleNotification(mId, mCurrentCount);
        }

        return null;
    }
}
