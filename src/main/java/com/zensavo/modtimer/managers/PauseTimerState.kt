/*
 * Sets the given timer's state to PAUSE, leaving its count and timestamps as they were.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerObjectPref

internal object PauseTimerState : (GSTimerObjectPref.TimerObject) -> Unit {
    override fun invoke(timer: GSTimerObjectPref.TimerObject) {
        timer.state = GSTimerEngine.STATE.PAUSE
    }
}
