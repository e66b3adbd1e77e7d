/*
 * Records a touch on a recipe detail button as an event whose type is the fixed TYPE string passed
 * to the GSEvent constructor, while the chosen Action is kept in a private field. getAction turns
 * that Action into its string through the enum's value property, so callers pick a constant and
 * read back its string.
 */
package com.zensavo.modrecipes.ui.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

/**
 * Event that is triggered when a button is touched in the recipe detail
 */
class RecipeDetailButtonEvent
/**
 * Construct the class by pushing at least an action.
 *
 * @param action the Enum naming the action
 */
constructor(private val action: Action) : GSEvent(TYPE) {

    // Returns the string of the Action given at construction; for example, ACTION_ADD_TO_NOTEBOOK
    // gives "notebook_recipe_add".
    fun getAction(): String = action.value

    enum class Action {
        ACTION_START_STEP_BY_STEP_CONNECT {
            override val value: String
                get() = "detail_recipe_show_step_by_step_connect"
        },
        ACTION_START_STEP_BY_STEP {
            override val value: String
                get() = "detail_recipe_show_step_by_step"
        },
        ACTION_STOP_STEP_BY_STEP {
            override val value: String
                get() = "detail_recipe_close_step_by_step"
        },
        ACTION_ADD_TO_NOTEBOOK {
            override val value: String
                get() = "notebook_recipe_add"
        },
        ACTION_ADD_A_PERSONAL_NOTE {
            override val value: String
                get() = "personal_note_add"
        },
        ACTION_AVERAGE_RATING {
            override val value: String
                get() = "average_rating_add_comment"
        },
        ACTION_RECIPE_START_STEP_BY_STEP_MAIN {
            override val value: String
                get() = "recipe_start_step_by_step_main"
        },
        ACTION_RECIPE_START_STEP_BY_STEP_TOP_BAR {
            override val value: String
                get() = "recipe_start_step_by_step_top_bar"
        };


        /**
         * Each constant overrides this with its own fixed string, so any new constant must supply
         * one.
         */
        abstract val value: String
    }

    companion object {
        const val TYPE = "BUTTON_TOUCHED_INSIDE_RECIPE_DETAIL"
    }

}
