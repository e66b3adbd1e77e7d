/*
 * A predicate that returns true for the timer whose ID equals the stored ID and false for every
 * other timer, regardless of its state.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

internal class IsTimerToRead<R>(
    private val result: AtomicReference<R?>,
    private val timerId: UUID,
    private val reader: (GSTimerObjectPref.TimerObject) -> R,
) : (GSTimerObjectPref.TimerObject) -> Boolean {
    override fun invoke(timer: GSTimerObjectPref.TimerObject): Boolean {
        return if (timer.id == timerId) true else false
    }
}
