/*
 * Turns clicks on the main search page, reported through SearchHomeDataTracker, into
 * RecipesSearchButtonEvent instances passed to the injected GSEventCollector. Each public method
 * picks a PARAM_VALUE. The last-search, appliance and pack clicks also attach a string parameter,
 * and two private overloads build the event with or without it.
 */
package com.zensavo.modrecipes.ui.search.home.datatracker

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modrecipes.ui.analytics.events.RecipesSearchButtonEvent

/**
 * GSEventCollector use to track the main search page events via [SearchHomeDataTracker].
 */
class GSEventCollectorSearchHomeDataTracker(
    val eventCollector: GSEventCollector
) : SearchHomeDataTracker {

    /**
     * Adds one before sending, so index 0 is reported as "1".
     */
    override fun sendLastSearchButtonClicked(index: Int) {
        sendButtonEvent(
            RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_LAST_SEARCH,
            (index + 1).toString()
        )
    }

    override fun sendApplianceButtonClicked(domain: String) {
        sendButtonEvent(
            RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_APPLIANCE,
            domain
        )
    }

    override fun sendPackButtonClicked(domain: String) {
        sendButtonEvent(
            RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_PACK,
            domain
        )
    }

    override fun sendCommunityButtonClicked() {
        sendButtonEvent(RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_COMMUNITY)
    }

    override fun sendFilterButtonClicked() {
        sendButtonEvent(RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_FILTER)
    }

    override fun sendFridgeButtonClicked() {
        sendButtonEvent(RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_FRIDGE)
    }

    override fun sendSeeAllRecipesButtonClicked() {
        sendButtonEvent(RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_SEE_ALL_RECIPE)
    }

    override fun sendFoodCookingButtonClicked() {
        sendButtonEvent(RecipesSearchButtonEvent.PARAM_VALUE.SEARCH_FOOD_COOKING)
    }

    /**
     * Used for buttons that carry no extra parameter besides the button value.
     */
    private fun sendButtonEvent(value: RecipesSearchButtonEvent.PARAM_VALUE) {
        eventCollector.collectEvent(RecipesSearchButtonEvent(value))
    }

    /**
     * Used when the event needs a second value, such as the position or domain.
     */
    private fun sendButtonEvent(value: RecipesSearchButtonEvent.PARAM_VALUE, paramValue: String) {
        eventCollector.collectEvent(RecipesSearchButtonEvent(value, paramValue))
    }
}
