package com.zensavo.modtimer.managers

import com.zensavo.modtimer.GSTimerObjectPref

internal object BackgroundTimersServiceStopClosure4 : (GSTimerObjectPref?) -> GSTimerObjectPref? {
    /**
     * Returns the prefs unchanged; the stopped timer stays stored.
     */
    override fun invoke(pref: GSTimerObjectPref?): GSTimerObjectPref? = pref
}
