/*
 * Schedules a notification under the constructor's timer ID and uses the pair's timer only for its
 * currentCount, so a timer holding 30000 left is scheduled with 30000.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerNotification
import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID

internal class ScheduleRestartedTimerNotification(
    private val timerId: UUID,
) : (Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) -> Unit {
    override fun invoke(pair: Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) {
        val timer = pair.first
        pair.second.scheduleNotification(timerId, timer.currentCount)
    }
}
