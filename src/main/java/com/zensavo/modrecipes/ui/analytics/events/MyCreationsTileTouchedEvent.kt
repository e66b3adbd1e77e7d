package com.zensavo.modrecipes.ui.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

/**
 * Map key under which the action is stored; the step-by-step event uses the same key name.
 */
private const val TILE_ACTION = "action"

/**
 * Event that is triggered when a tile is touched in the "My Creations" screen
 */
class MyCreationsTileTouchedEvent : GSEvent(TYPE) {

    /**
     * Hold a action to send
     */
    var action: String?
        get() = mMap[TILE_ACTION]
        set(action) {
            mMap[TILE_ACTION] = action
        }

    companion object {
        const val TYPE = "BUTTON_TOUCHED_INSIDE_MY_CREATIONS"

        /**
         * Intended values for action; the setter accepts any string.
         */
        const val TILE_CREATE_ACTION_VALUE = "mycreations_create_recipe"
        const val TILE_EDIT_ACTION_VALUE = "mycreations_edit_recipe"
    }

}
