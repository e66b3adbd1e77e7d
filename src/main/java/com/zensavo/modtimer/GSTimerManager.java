/*
 * Keeps one GSTimerObject per timer id while the app is visible and routes each timer call either
 * to those in-memory timers or, in the background, to BackgroundTimersService by id.
 * VisibilityCallbacks counts started activities and drives the switch. onApplicationBackground
 * freezes the current counts, detaches the listeners and hands the timers to the service.
 * onApplicationForeground reads them back, adds the wall-clock time spent away to running ones and
 * restarts them. Timer events reach clients through the single ClientsNotifier. The timer
 * operations and both switch methods are synchronized on the manager, so no call sees a half-moved
 * set of timers.
 */
package com.zensavo.modtimer;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.net.Uri;
import android.os.Bundle;

import com.zensavo.modtimer.interfaces.GSTimerInterface;
import com.zensavo.modtimer.managers.BackgroundTimersService;
import com.zensavo.modtimer.prefhelpers.GSTimerPrefHelper;
import com.zensavo.modtimer.utils.SLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single entry point of the timer module. While an activity of the app is visible, timers run in
 * memory and report to the registered clients. When the app goes to the background, they are
 * stored in preferences with their notifications scheduled, and BackgroundTimersService works on
 * the stored ones; they are brought back in memory, counted on, when the app comes back. Until the
 * first activity shows, the app counts as in the background.
 */
public class GSTimerManager {

    /**
     * Held statically; getInstance throws until initialize has run.
     */
    private static GSTimerManager sInstance;

    private final Application mApplication;
    private final BackgroundTimersService mBackgroundTimersService;
    /**
     * A LinkedHashMap keeps creation order, and the copy handed to the service keeps it too.
     */
    private final Map<UUID, GSTimerObject> mTimers = new LinkedHashMap<>();
    /**
     * Copy-on-write lets a client register or unregister from inside a callback without disturbing
     * the loop in ClientsNotifier.
     */
    private final List<GSTimerInterface> mClients = new CopyOnWriteArrayList<>();
    private final GSTimerInterface mTimerListener = new ClientsNotifier();
    // Notifications are scheduled only while the app is in the background
    private final boolean mNotifOnlyWhenBackground = true;
    private Class<? extends BroadcastReceiver> mBroadcastReceiverClass = GSTimerBroadcastReceiver.class;
    /**
     * Starts true, so timers created before any activity starts go straight to the service.
     */
    private boolean mInBackground = true;
    /**
     * Activities started before initialize are not counted.
     */
    private int mStartedActivities;

    private GSTimerManager(Application application) {
        mApplication = application;
        // Preferences are set up before the service that stores timers in them is built.
        GSTimerPrefHelper.init(application);
        mBackgroundTimersService = new BackgroundTimersService(application);
        application.registerActivityLifecycleCallbacks(new VisibilityCallbacks());
    }

    /**
     * Creates the manager for this application; later calls with the same application keep it.
     */
    public static synchronized void initialize(Application application) {
        // A different Application instance replaces the manager, and with it the in-memory timers.
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new GSTimerManager(application);
        }
    }

    public static GSTimerManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("You must initialize() " + GSTimerManager.class.getSimpleName() + " first !");
        }
        return sInstance;
    }

    public void setBroadcastReceiverClass(Class<? extends BroadcastReceiver> broadcastReceiverClass) {
        mBroadcastReceiverClass = broadcastReceiverClass;
    }

    public Class<? extends BroadcastReceiver> getBroadcastReceiverClass() {
        return mBroadcastReceiverClass;
    }

    public boolean isNotifOnlyWhenBackground() {
        return mNotifOnlyWhenBackground;
    }

    public void register(GSTimerInterface client) {
        // Null and duplicate clients are ignored, so each client gets each event once.
        if (client != null && !mClients.contains(client)) {
            mClients.add(client);
        }
    }

    public void unregister(GSTimerInterface client) {
        mClients.remove(client);
    }

    /**
     * Creates a stopped timer of the given duration; restart starts it.
     */
    public synchronized UUID createTimer(GSTimerEngine.TYPE type, long durationMillis, GSTimerNotification notification) {
        GSTimerObject timer = new GSTimerObject(type, notification);
        timer.setInitialDuration(durationMillis);
        // A timer created in the background gets no listener; its events reach clients only after
        // it is brought back on foreground.
        if (mInBackground) {
            mBackgroundTimersService.add(timer);
        } else {
            timer.setListener(mTimerListener);
            mTimers.put(timer.getId(), timer);
        }
        return timer.getId();
    }

    /**
     * Starts a stopped timer or resumes a paused one.
     */
    public synchronized void restart(UUID timerId) {
        if (mInBackground) {
            mBackgroundTimersService.restart(timerId);
        } else if (mTimers.containsKey(timerId)) {
            mTimers.get(timerId).start();
        }
    }

    public synchronized void pause(UUID timerId) {
        if (mInBackground) {
            mBackgroundTimersService.pause(timerId);
        } else if (mTimers.containsKey(timerId)) {
            mTimers.get(timerId).pause();
        }
    }

    public synchronized void stop(UUID timerId) {
        if (mInBackground) {
            mBackgroundTimersService.stop(timerId);
        } else if (mTimers.containsKey(timerId)) {
            mTimers.get(timerId).stop(false);
        }
    }

    public synchronized void destroyTimer(UUID timerId) {
        if (mInBackground) {
            mBackgroundTimersService.stopAndDestroy(timerId);
        } else if (mTimers.containsKey(timerId)) {
            // remove returns the timer, so it leaves the map and is stopped in one step.
            mTimers.remove(timerId).stop(false);
        }
    }

    /**
     * Sets the time left (or counted) to milliseconds; a running timer goes on from it.
     */
    public synchronized void updateRemainingTime(UUID timerId, long milliseconds) throws GSTimerDoesNotExistException {
        if (mInBackground) {
            mBackgroundTimersService.updateRemainingTime(timerId, milliseconds);
        } else {
            GSTimerObject timer = getTimer(timerId);
            // The new value replaces the initial duration, and only a running timer has its
            // notification rescheduled.
            timer.setInitialDuration(milliseconds);
            if (timer.getState() == GSTimerEngine.STATE.RUNNING) {
                timer.scheduleNotification(false);
            }
        }
    }

    public synchronized long getRemainingTime(UUID timerId) throws GSTimerDoesNotExistException {
        if (mInBackground) {
            return mBackgroundTimersService.getRemainingTime(timerId);
        }
        return getTimer(timerId).getCurrentCount();
    }

    public synchronized GSTimerEngine.STATE getState(UUID timerId) throws GSTimerDoesNotExistException {
        if (mInBackground) {
            return mBackgroundTimersService.getState(timerId);
        }
        return getTimer(timerId).getState();
    }

    /**
     * Forgets every client and destroys every timer, running or stored.
     */
    public synchronized void resetClientsAndTimers() {
        // Clients are cleared before the timers stop, so stopping reaches no client.
        mClients.clear();
        for (GSTimerObject timer : mTimers.values()) {
            timer.stop(false);
        }
        mTimers.clear();
        mBackgroundTimersService.destroyAllTimers();
    }

    private GSTimerObject getTimer(UUID timerId) throws GSTimerDoesNotExistException {
        GSTimerObject timer = mTimers.get(timerId);
        if (timer == null) {
            throw new GSTimerDoesNotExistException(timerId);
        }
        return timer;
    }

    synchronized void onApplicationBackground() {
        // Repeated calls return at once, so the counts are stored only on a real switch.
        if (mInBackground) {
            return;
        }
        mInBackground = true;
        // The counts are brought up to date so the alarms and the stored counts are exact, and the
        // clients are detached first: storing stops the timers, which is no stop for them
        for (GSTimerObject timer : mTimers.values()) {
            timer.setListener(null);
            // A paused or stopped timer's count is already frozen, so only running ones are read
            // from the engine.
            if (timer.getState() == GSTimerEngine.STATE.RUNNING) {
                timer.setCurrentCount(timer.getEngineTimer().getCurrentTime());
            }
        }
        // A copy is passed because the map is cleared on the next line.
        mBackgroundTimersService.scheduleAndStore(new LinkedHashMap<>(mTimers));
        mTimers.clear();
    }

    synchronized void onApplicationForeground() {
        if (!mInBackground) {
            return;
        }
        // The flag flips first, so the early return when nothing is stored still leaves the app in
        // foreground mode.
        mInBackground = false;
        GSTimerObjectPref stored = mBackgroundTimersService.readTimers();
        if (stored == null || stored.getTimers() == null) {
            return;
        }
        List<UUID> finished = new ArrayList<>();
        // Wall-clock time is used because the stored creation timestamp is compared with it.
        long now = System.currentTimeMillis();
        for (GSTimerObjectPref.TimerObject storedTimer : stored.getTimers()) {
            GSTimerNotification notification = toNotification(storedTimer.getNotification());
            if (notification != null) {
                // The scheduled notification is cancelled, since the timer now counts in memory
                // again.
                notification.cancelNotification(storedTimer.getId());
            }
            GSTimerObject timer = new GSTimerObject(storedTimer.getType(), storedTimer.getId(), notification);
            timer.setInitialDuration(storedTimer.getInitialDuration());
            timer.setToteBundle(storedTimer.getToteBundle() != null ? storedTimer.getToteBundle() : new Bundle());
            // The listener is set before start, so clients get the start event of a resumed timer.
            timer.setListener(mTimerListener);
            mTimers.put(timer.getId(), timer);

            long count = storedTimer.getCurrentCount();
            if (storedTimer.getState() == GSTimerEngine.STATE.RUNNING) {
                // Negative gaps, from a clock set back, count as none. For a countdown stored with
                // 60000 ms left, 45000 ms away gives 15000 and it starts again; 70000 ms away
                // gives -10000, so it is set to 0 and reported finished. A chronometer at 10000
                // with 45000 ms away resumes at 55000.
                long elapsed = Math.max(0, now - storedTimer.getCreationTimestamp());
                boolean countdown = storedTimer.getType() == GSTimerEngine.TYPE.COUNTDOWNTIMER;
                count = countdown ? count - elapsed : count + elapsed;
                if (countdown && count <= 0) {
                    timer.setCurrentCount(0);
                    finished.add(timer.getId());
                } else {
                    timer.setCurrentCount(count);
                    timer.start();
                }
            } else {
                timer.setCurrentCount(count);
                if (storedTimer.getState() == GSTimerEngine.STATE.PAUSE) {
                    // A paused timer has its engine state set directly, because pause() only acts
                    // on a running engine and would emit a tick. A stopped one keeps the engine's
                    // initial STOP state.
                    timer.getEngineTimer().setState(GSTimerEngine.STATE.PAUSE);
                }
            }
        }
        // Countdowns that ended in the background are reported once all timers are back
        for (UUID timerId : finished) {
            mTimerListener.onTimerFinish(timerId);
        }
    }

    private GSTimerNotification toNotification(GSTimerObjectPref.TimerNotification stored) {
        if (stored == null) {
            return null;
        }
        // An activity class name wins over an intent URI, and a class that no longer loads drops
        // the notification instead of failing the restore.
        if (stored.getLaunchedActivity() != null) {
            try {
                // This constructor takes no background color, unlike the URI one.
                return new GSTimerNotification(mApplication, stored.getMessageTitle(), stored.getMessageContent(),
                        stored.getIconId(), stored.getSoundId(), Class.forName(stored.getLaunchedActivity()),
                        stored.getBundle(), stored.getChannelId());
            } catch (ClassNotFoundException e) {
                SLog.e("GSTimerManager - unknown notification activity " + stored.getLaunchedActivity(), e);
                return null;
            }
        }
        // With neither an activity nor a URI there is nothing to open, so no notification is kept.
        if (stored.getIntentUri() == null) {
            return null;
        }
        return new GSTimerNotification(mApplication, stored.getMessageTitle(), stored.getMessageContent(),
                stored.getIconId(), stored.getBackgroundColor(), stored.getSoundId(), stored.getIntentAction(),
                Uri.parse(stored.getIntentUri()), stored.getChannelId());
    }

    /**
     * Passes every timer event on to all registered clients.
     */
    private class ClientsNotifier implements GSTimerInterface {
        @Override
        public void onTimerStart(UUID timerId, long remainingMs) {
            // Clients are called in registration order, on the thread that raised the event.
            for (GSTimerInterface client : mClients) {
                client.onTimerStart(timerId, remainingMs);
            }
        }

        @Override
        public void onTimerTick(UUID timerId, long remainingMillis) {
            for (GSTimerInterface client : mClients) {
                client.onTimerTick(timerId, remainingMillis);
            }
        }

        @Override
        public void onTimerPause(UUID timerId) {
            for (GSTimerInterface client : mClients) {
                client.onTimerPause(timerId);
            }
        }

        @Override
        public void onTimerStop(UUID timerId) {
            for (GSTimerInterface client : mClients) {
                client.onTimerStop(timerId);
            }
        }

        @Override
        public void onTimerFinish(UUID timerId) {
            for (GSTimerInterface client : mClients) {
                client.onTimerFinish(timerId);
            }
        }
    }

    /**
     * Counts the started activities: none started means the app is in the background. A
     * configuration change restarting an activity does not count as leaving.
     */
    private class VisibilityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Every start calls onApplicationForeground, which does nothing unless the app was in
            // the background.
            mStartedActivities++;
            onApplicationForeground();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Clamped at 0, so a stop without a counted start cannot drive the count negative.
            mStartedActivities = Math.max(0, mStartedActivities - 1);
            // During a configuration change the stop is not treated as leaving; the recreated
            // activity's start brings the count back to 1.
            if (mStartedActivities == 0 && !activity.isChangingConfigurations()) {
                onApplicationBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
