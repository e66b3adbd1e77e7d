/*
 * A predicate that matches a timer by ID alone, so it selects that timer whatever its current
 * state.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID

internal class IsTimerToDestroy(
    private val timerId: UUID,
) : (GSTimerObjectPref.TimerObject) -> Boolean {
    override fun invoke(timer: GSTimerObjectPref.TimerObject): Boolean {
        return timer.id == timerId
    }
}
