/*
 * Passes the preferences through unchanged only when the shared flag holds true, as
 * SetTimerRemainingTime sets it when it runs on a timer.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerDoesNotExistException
import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

internal class CheckUpdatedTimerExists(
    private val timerExists: AtomicReference<Boolean?>,
    private val timerId: UUID,
) : (GSTimerObjectPref?) -> GSTimerObjectPref? {
    override fun invoke(pref: GSTimerObjectPref?): GSTimerObjectPref? {
        // A null flag throws just like false.
        if (timerExists.get() != true) throw GSTimerDoesNotExistException(timerId)
        return pref
    }
}
