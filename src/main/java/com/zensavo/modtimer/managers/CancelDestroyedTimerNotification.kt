/*
 * Cancels the notification keyed by the timer ID given at construction, using only the pair's
 * notification helper and never reading the pair's timer.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerNotification
import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID

internal class CancelDestroyedTimerNotification(
    private val timerId: UUID,
) : (Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) -> Unit {
    override fun invoke(pair: Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) {
        pair.second.cancelNotification(timerId)
    }
}
