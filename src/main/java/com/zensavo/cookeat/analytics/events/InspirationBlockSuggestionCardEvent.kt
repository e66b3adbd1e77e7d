package com.zensavo.cookeat.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

private const val PARAM_KEY = "ACTION"
private const val PARAM_VALUE = "home_daily_suggestion"

/**
 * Event to report the click on the daily suggestion card
 */
class InspirationBlockSuggestionCardEvent : GSEvent(TYPE) {

    /**
     * Runs at construction, so every instance carries the action entry before it is sent.
     */
    init {
        // Add the default action when user taps on a suggestion card
        mMap[PARAM_KEY] = PARAM_VALUE
    }

    /**
     * Reads back the value written by init, so it is the default action unless mMap is changed
     * later.
     */
    val action
        get() = mMap[PARAM_KEY]

    companion object {
        const val TYPE = "BUTTON_TOUCHED_INSIDE_INSPIRATION_DAILY_SUGGESTION"
    }
}
