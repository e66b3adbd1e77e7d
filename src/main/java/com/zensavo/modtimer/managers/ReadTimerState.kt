/*
 * Returns the timer's current state, reading only that field and changing nothing on the timer.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerObjectPref

internal object ReadTimerState : (GSTimerObjectPref.TimerObject) -> GSTimerEngine.STATE {
    override fun invoke(timer: GSTimerObjectPref.TimerObject): GSTimerEngine.STATE {
        return timer.state
    }
}
