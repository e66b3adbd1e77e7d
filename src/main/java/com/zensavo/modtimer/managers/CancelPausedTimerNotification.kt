/*
 * When invoked with a timer and notification pair, cancels the notification keyed by the stored
 * timer ID, without reading the pair's timer.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerNotification
import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID

internal class CancelPausedTimerNotification(
    private val timerId: UUID,
) : (Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) -> Unit {
    override fun invoke(pair: Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) {
        pair.second.cancelNotification(timerId)
    }
}
