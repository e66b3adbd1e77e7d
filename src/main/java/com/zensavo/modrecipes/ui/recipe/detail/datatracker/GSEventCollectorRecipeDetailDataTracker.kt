/*
 * Turns each recipe detail button callback into a RecipeDetailButtonEvent and hands it to the
 * GSEventCollector. Each of the five methods maps to exactly one Action constant. Starting step by
 * step from the floating button and from the toolbar are recorded as separate actions.
 */
package com.zensavo.modrecipes.ui.recipe.detail.datatracker

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modrecipes.ui.analytics.events.RecipeDetailButtonEvent

class GSEventCollectorRecipeDetailDataTracker(val eventCollector: GSEventCollector) :
        RecipeDetailDataTracker {

    override fun sendNoteBookButtonClicked() {
        sendButtonEvent(RecipeDetailButtonEvent.Action.ACTION_ADD_TO_NOTEBOOK)
    }

    override fun sendAverageRatingClicked() {
        sendButtonEvent(RecipeDetailButtonEvent.Action.ACTION_AVERAGE_RATING)
    }

    override fun sendStopStepByStepClicked() {
        sendButtonEvent(RecipeDetailButtonEvent.Action.ACTION_STOP_STEP_BY_STEP)
    }

    override fun sendStartStepByStepFromFABClicked() {
        sendButtonEvent(RecipeDetailButtonEvent.Action.ACTION_RECIPE_START_STEP_BY_STEP_MAIN)
    }

    override fun sendStartStepByStepFromToolbarClicked() {
        sendButtonEvent(RecipeDetailButtonEvent.Action.ACTION_RECIPE_START_STEP_BY_STEP_TOP_BAR)
    }

    /**
     * Every public method goes through here, so each click produces exactly one collected event.
     */
    private fun sendButtonEvent(action: RecipeDetailButtonEvent.Action) {
        eventCollector.collectEvent(RecipeDetailButtonEvent(action))
    }
}
