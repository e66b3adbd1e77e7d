package com.zensavo.cookeat.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

private const val PARAM_KEY = "ACTION"
private const val PARAM_VALUE = "home_promoted_content"

/**
 * Event triggered when a button inside the daily tip of the "Inspiration Block" is touched
 */
class InspirationBlockDailyTipCardEvent : GSEvent(TYPE) {

    /**
     * Reads back the single fixed parameter that init stores, so it always returns PARAM_VALUE
     * unless the map is changed afterwards.
     */
    val action: String?
        get() = mMap[PARAM_KEY]

    init {
        mMap[PARAM_KEY] = PARAM_VALUE
    }

    companion object {
        const val TYPE: String = "BUTTON_TOUCHED_INSIDE_INSPIRATION_DAILY_TIP"
    }
}
