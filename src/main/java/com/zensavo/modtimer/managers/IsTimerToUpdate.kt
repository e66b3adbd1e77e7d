/*
 * Selects the timer whose ID equals the stored one, with no check on its state.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID

internal class IsTimerToUpdate(
    private val timerId: UUID,
) : (GSTimerObjectPref.TimerObject) -> Boolean {
    override fun invoke(timer: GSTimerObjectPref.TimerObject): Boolean {
        return timer.id == timerId
    }
}
