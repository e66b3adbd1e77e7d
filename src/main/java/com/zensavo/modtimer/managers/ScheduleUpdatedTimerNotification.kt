/*
 * Schedules a notification under the pair's own timer ID, using the duration captured at
 * construction rather than any duration stored on the timer.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerNotification
import com.zensavo.modtimer.GSTimerObjectPref

internal class ScheduleUpdatedTimerNotification(
    private val milliseconds: Long,
) : (Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) -> Unit {
    override fun invoke(pair: Pair<GSTimerObjectPref.TimerObject, GSTimerNotification>) {
        val timer = pair.first
        pair.second.scheduleNotification(timer.id, milliseconds)
    }
}
