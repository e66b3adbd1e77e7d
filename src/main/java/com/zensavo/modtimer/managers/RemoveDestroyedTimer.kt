/*
 * Drops every timer whose ID matches the stored one, duplicates included, and returns the same
 * preferences object.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref
import java.util.UUID

internal class RemoveDestroyedTimer(
    private val timerId: UUID,
) : (GSTimerObjectPref?) -> GSTimerObjectPref? {
    override fun invoke(pref: GSTimerObjectPref?): GSTimerObjectPref? {
        // A null preferences object or a null timer list removes nothing.
        pref?.timers?.removeAll { timer -> timer.id == timerId }
        return pref
    }
}
