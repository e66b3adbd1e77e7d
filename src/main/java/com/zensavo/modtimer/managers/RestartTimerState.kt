/*
 * Sets the timer's state to RUNNING and leaves its remaining count and timestamps untouched.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerObjectPref

internal object RestartTimerState : (GSTimerObjectPref.TimerObject) -> Unit {
    override fun invoke(timer: GSTimerObjectPref.TimerObject) {
        timer.state = GSTimerEngine.STATE.RUNNING
    }
}
