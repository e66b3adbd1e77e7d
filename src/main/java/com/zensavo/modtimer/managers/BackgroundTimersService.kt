/*
 * Keeps timers in the JSON store read and written through GSTimerPrefHelper, and runs timer
 * operations on that stored copy instead of on live objects. Each operation goes through
 * doOnTimers or readFromTimer, which load the store under one lock, run the given steps and save
 * the result back. add and saveTimersInPref also write under that lock. doOnTimers applies four
 * steps in order: a filter, a per-timer action, a per-notification action on a newly built
 * GSTimerNotification, and endWith on the whole collection, whose return value is what gets saved.
 */
package com.zensavo.modtimer.managers

import android.app.Application
import android.net.Uri
import com.zensavo.modtimer.GSTimerDoesNotExistException
import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerNotification
import com.zensavo.modtimer.GSTimerObject
import com.zensavo.modtimer.GSTimerObjectPref
import com.zensavo.modtimer.prefhelpers.GSTimerPrefHelper
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

class BackgroundTimersService(private val application: Application) : TimersService {

    /**
     * A single monitor guards every load-change-save of the store, so two calls cannot load the
     * same snapshot and overwrite each other's save.
     */
    private val lock: Any = Any()

    override fun stopAndDestroy(timerId: UUID) {
        // The four arguments fill doOnTimers' filter, onTimer, onNotification and endWith slots in
        // that order, and the operations below follow the same pattern.
        doOnTimers(
            IsTimerToDestroy(timerId),
            LeaveDestroyedTimerUnchanged,
            CancelDestroyedTimerNotification(timerId),
            RemoveDestroyedTimer(timerId)
        )
    }

    override fun restart(timerId: UUID) {
        doOnTimers(
            IsTimerToRestart(timerId),
            RestartTimerState,
            ScheduleRestartedTimerNotification(timerId),
            KeepTimersOnRestart
        )
    }

    override fun pause(timerId: UUID) {
        doOnTimers(
            IsTimerToPause(timerId),
            PauseTimerState,
            CancelPausedTimerNotification(timerId),
            KeepTimersOnPause
        )
    }

    override fun stop(timerId: UUID) {
        doOnTimers(
            IsTimerToStop(timerId),
            StopTimerAndResetCount,
            CancelStoppedTimerNotification(timerId),
            KeepTimersOnStop
        )
    }

    override fun destroyAllTimers() {
        // This matches every stored timer and leaves its data as is. It cancels the notification
        // of each timer that has notification data. Because endWith returns null, null is what
        // gets passed to saveJsonManagerTimers.
        doOnTimers(
            { true },
            {},
            { (timer, notification) ->
                notification.cancelNotification(timer.id)
            }
        ) {
            null
        }
    }

    override fun add(timer: GSTimerObject) {
        synchronized(lock = lock) {
            // When nothing is stored yet, this starts from an empty GSTimerObjectPref, so the
            // first added timer creates the store.
            val timersInPref = GSTimerPrefHelper.getJsonManagerTimers() ?: GSTimerObjectPref()
            addTimerInPref(timersInPref, timer)
            GSTimerPrefHelper.saveJsonManagerTimers(timersInPref)
        }
    }

    override fun updateRemainingTime(timerId: UUID, milliseconds: Long) {
        // The same holder is handed to both SetTimerRemainingTime and CheckUpdatedTimerExists, and
        // it is set to false before doOnTimers runs.
        val hasUpdatedTimer = AtomicReference<Boolean?>()
        hasUpdatedTimer.set(false)

        doOnTimers(
            IsTimerToUpdate(timerId),
            SetTimerRemainingTime(hasUpdatedTimer, milliseconds),
            ScheduleUpdatedTimerNotification(milliseconds),
            CheckUpdatedTimerExists(hasUpdatedTimer, timerId)
        )
    }

    /**
     * readFromTimer returns null when nothing is stored, when no timer matches, or when the reader
     * returns null, and each of these cases becomes GSTimerDoesNotExistException.
     */
    override fun getRemainingTime(timerId: UUID): Long =
        readFromTimer(timerId) { it.currentCount }
            ?: throw GSTimerDoesNotExistException(timerId)

    override fun getState(timerId: UUID): GSTimerEngine.STATE {
        return readFromTimer(timerId, ReadTimerState) ?: throw GSTimerDoesNotExistException(timerId)
    }

    /**
     * Returns the stored snapshot without taking the lock.
     */
    fun readTimers(): GSTimerObjectPref? {
        return GSTimerPrefHelper.getJsonManagerTimers()
    }

    fun scheduleAndStore(timers: Map<UUID, GSTimerObject>) {
        // Notifications are scheduled first because saveTimersInPref then stops every timer, and
        // the RUNNING check has to see the state from before that stop.
        scheduleNotifications(timers)
        saveTimersInPref(timers)
    }

    private fun scheduleNotifications(timers: Map<UUID, GSTimerObject>) {
        timers.values.forEach { timer ->
            if (timer.state == GSTimerEngine.STATE.RUNNING)
                timer.scheduleNotification(true)
        }
    }

    private fun saveTimersInPref(timers: Map<UUID, GSTimerObject>) {
        synchronized(lock = lock) {
            // This builds a fresh collection instead of loading the stored one, so any previously
            // stored timer that is not in the map is dropped from the saved store.
            val timersInPref = GSTimerObjectPref()
            timers.values.forEach {
                addTimerInPref(timersInPref, it)
                // Each timer is copied into the store before it is stopped, so the stored entry
                // keeps the state and count from just before the stop.
                it.stop(true)
                it.setListener(null)
            }
            GSTimerPrefHelper.saveJsonManagerTimers(timersInPref)
        }
    }

    /**
     * The sequence is lazy, so each timer passes through filter, onTimer and the notification
     * steps as forEach pulls it. onEach runs before the null-notification filter, so a timer
     * without notification data still gets onTimer but never onNotification. When nothing is
     * stored, timersInPref is null, endWith is skipped and null is saved. When the store exists
     * but its timers list is null, endWith still runs.
     */
    private fun doOnTimers(
        filter: (GSTimerObjectPref.TimerObject) -> Boolean,
        onTimer: (GSTimerObjectPref.TimerObject) -> Unit,
        onNotification: (Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) -> Unit,
        endWith: (GSTimerObjectPref.() -> GSTimerObjectPref?)
    ) {
        synchronized(lock = lock) {
            val timersInPref = GSTimerPrefHelper.getJsonManagerTimers()
                ?.apply {
                    timers
                        ?.asSequence()

                        // Keep only timers we're interested in
                        ?.filter(filter)

                        // Does something on all timers we're interested in
                        ?.onEach(onTimer)

                        // Make sure we can process notification (in case Timer has no notification)
                        ?.filter { it.notification != null }

                        // Create a new GSTimerNotification
                        ?.map { timerInPref ->
                            timerInPref to GSTimerNotification(
                                application,
                                timerInPref.notification.messageTitle,
                                timerInPref.notification.messageContent,
                                timerInPref.notification.iconId,
                                timerInPref.notification.backgroundColor,
                                timerInPref.notification.soundId,
                                timerInPref.notification.intentAction,
                                Uri.parse(timerInPref.notification.intentUri),
                                timerInPref.notification.channelId
                            )
                        }

                        // Does something on all concerned notifications
                        ?.forEach(onNotification)
                }

            // endWith runs only after forEach has consumed the whole sequence, so it sees every
            // change made by onTimer. Its result, which may be null, replaces what is stored.
            val timersInPrefAfterEndWithProcessing = timersInPref?.endWith()

            GSTimerPrefHelper.saveJsonManagerTimers(timersInPrefAfterEndWithProcessing)
        }
    }

    /**
     * Loads the store under the lock, keeps the first timer that passes IsTimerToRead, applies
     * reader to it, and then saves the loaded store back. The result is null when the store is
     * empty, when no timer passes the filter, or when reader returns null.
     */
    private fun <T> readFromTimer(
        timerId: UUID,
        reader: (GSTimerObjectPref.TimerObject) -> T?
    ): T? {
        val result = AtomicReference<T?>()
        synchronized(lock = lock) {
            val timersInPref = GSTimerPrefHelper.getJsonManagerTimers()
                ?.apply {
                    result.set(
                        timers
                            ?.asSequence()

                            // Keep only our timer
                            ?.filter(IsTimerToRead(result, timerId, reader))

                            // Get our timer, if any
                            ?.firstOrNull()?.let(reader)
                    )
                }
            GSTimerPrefHelper.saveJsonManagerTimers(timersInPref)
        }
        return result.get()
    }

    /**
     * A timer is stored in one of three shapes. With a launchedActivity, the activity and the
     * notification bundle are stored. Without one, the intent action and URI are stored along with
     * the background colour. With no notification at all, only the timer fields are stored. The id
     * is returned whichever branch runs.
     */
    private fun addTimerInPref(pref: GSTimerObjectPref, timer: GSTimerObject): UUID {
        val timerId = timer.id
        val notification = timer.notification
        if (notification != null) {
            val launchedActivity = notification.launchedActivity
            if (launchedActivity != null) {
                pref.addTimer(
                    timerId,
                    timer.type,
                    timer.initialDuration,
                    timer.currentCount,
                    timer.state,
                    notification.messageTitle,
                    notification.messageContent,
                    notification.iconId,
                    notification.soundId,
                    launchedActivity,
                    notification.bundle,
                    timer.toteBundle,
                    notification.channelId
                )
            } else {
                val intentAction = notification.intentAction
                val uri = notification.intentUri
                // Both values are required. For example, a notification with an intentAction but a
                // null intentUri reaches neither addTimer call, so that timer is not added to
                // pref.
                if (intentAction != null && uri != null) {
                    pref.addTimer(
                        timerId,
                        timer.type,
                        timer.initialDuration,
                        timer.currentCount,
                        timer.state,
                        notification.messageTitle,
                        notification.messageContent,
                        notification.iconId,
                        notification.backgroundIconColor,
                        notification.soundId,
                        intentAction,
                        uri,
                        timer.toteBundle,
                        notification.channelId
                    )
                }
            }
        } else {
            pref.addTimer(
                timerId,
                timer.type,
                timer.initialDuration,
                timer.currentCount,
                timer.state,
                timer.toteBundle
            )
        }
        return timerId
    }
}
