/*
 * Returns its argument unchanged, null included, keeping the stored timer list whole.
 */
package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref

internal object KeepTimersOnStop : (GSTimerObjectPref?) -> GSTimerObjectPref? {
    override fun invoke(pref: GSTimerObjectPref?): GSTimerObjectPref? = pref
}
