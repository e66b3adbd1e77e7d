/*
 * Hands back the preferences untouched, null included, leaving the timer list as it is.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref

internal object KeepTimersOnRestart : (GSTimerObjectPref?) -> GSTimerObjectPref? {
    override fun invoke(pref: GSTimerObjectPref?): GSTimerObjectPref? = pref
}
