package com.zensavo.modrecipes.ui.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

private const val TILE_ACTION = "action"

/**
 * Event that is triggered when a step by step button is touched
 */
class StepByStepButtonTouchedEvent : GSEvent(TYPE) {

    /**
     * Hold a action to send
     */
    var action: String?
        get() = mMap[TILE_ACTION]
        set(action) {
            mMap[TILE_ACTION] = action
        }

    companion object {
        const val TYPE = "BUTTON_TOUCHED_INSIDE_STEP_BY_STEP"

        /**
         * Same strings as RecipeDetailButtonEvent.Action values; change both places together.
         */
        const val ACTION_RECIPE_START_STEP_BY_STEP_MAIN = "recipe_start_step_by_step_main"
        const val ACTION_RECIPE_START_STEP_BY_STEP_TOP_BAR = "recipe_start_step_by_step_top_bar"
    }

}
