/*
 * Returns the preferences as given, null included, so pausing changes no stored list.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref

internal object KeepTimersOnPause : (GSTimerObjectPref?) -> GSTimerObjectPref? {
    override fun invoke(pref: GSTimerObjectPref?): GSTimerObjectPref? = pref
}
