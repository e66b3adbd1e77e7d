/*
 * Takes a timer and leaves every field as it was, doing no work at all.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref

internal object LeaveDestroyedTimerUnchanged : (GSTimerObjectPref.TimerObject) -> Unit {
    override fun invoke(it: GSTimerObjectPref.TimerObject) {
        // no-op
    }
}
