/*
 * Puts the timer in STOP and sets its remaining count to zero, leaving initialDuration and
 * creationTimestamp unchanged.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerObjectPref

internal object StopTimerAndResetCount : (GSTimerObjectPref.TimerObject) -> Unit {
    override fun invoke(timer: GSTimerObjectPref.TimerObject) {
        timer.state = GSTimerEngine.STATE.STOP
        timer.currentCount = 0L
    }
}
