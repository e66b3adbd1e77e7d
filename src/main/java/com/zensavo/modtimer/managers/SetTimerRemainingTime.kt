/*
 * Gives a matched timer a fresh duration and records the match in the shared flag, which
 * CheckUpdatedTimerExists requires to be true.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref
import java.util.concurrent.atomic.AtomicReference

internal class SetTimerRemainingTime(
    private val timerExists: AtomicReference<Boolean?>,
    private val milliseconds: Long,
) : (GSTimerObjectPref.TimerObject) -> Unit {
    override fun invoke(timer: GSTimerObjectPref.TimerObject) {
        timerExists.set(true)
        // With 5000 passed, initialDuration and currentCount both become 5000, counted from this
        // moment.
        timer.creationTimestamp = System.currentTimeMillis()
        timer.initialDuration = milliseconds
        timer.currentCount = milliseconds
    }
}
