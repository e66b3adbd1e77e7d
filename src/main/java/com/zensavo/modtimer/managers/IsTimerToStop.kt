/*
 * Matches the timer with the stored ID unless it is already in STOP, so stopping a stopped timer
 * selects nothing.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID

internal class IsTimerToStop(
    private val timerId: UUID,
) : (GSTimerObjectPref.TimerObject) -> Boolean {
    override fun invoke(timer: GSTimerObjectPref.TimerObject): Boolean {
        return timer.id == timerId && timer.state != GSTimerEngine.STATE.STOP
    }
}
