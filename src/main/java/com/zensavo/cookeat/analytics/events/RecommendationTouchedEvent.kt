package com.zensavo.cookeat.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

/**
 * This class holds the recommendation touch event
 *
 * @property incitement The [Incitement] value for this event
 */
class RecommendationTouchedEvent(
        private val incitement: Incitement
) : GSEvent(TYPE) {

    /**
     * Derived on each read from the incitement, so the reported action always matches the enum
     * code.
     */
    val action: String
        get() = incitement.code

    /**
     * Represents the possible values for [action]
     */
    enum class Incitement(val code: String) {
        /**
         * These codes are the only values action can take; renaming one changes the reported
         * string.
         */
        LOGIN("gallery_login_incitement"),
        CUSTOMIZATION("gallery_flag_custom")
    }

    companion object {
        const val TYPE = "RECOMMENDATION_ACTION"
    }

}
