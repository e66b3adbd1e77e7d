/*
 * Callbacks a recipe detail screen invokes to report which buttons the user clicked.
 */
package com.zensavo.modrecipes.ui.recipe.detail.datatracker

interface RecipeDetailDataTracker {

    fun sendNoteBookButtonClicked()

    fun sendAverageRatingClicked()

    fun sendStopStepByStepClicked()

    fun sendStartStepByStepFromFABClicked()

    fun sendStartStepByStepFromToolbarClicked()
}
