package com.zensavo.modrecipes.ui.service

import android.app.Activity

/**
 * Receives the grouping, variant and every ingredient key to weigh for a recipe step.
 */
interface SbsWeighingButtonListener {

    /**
     * Triggered when the weighing button has been clicked
     *
     * @param recipeGroupingId the key of the recipe grouping
     * @param recipeVariantId the variant key of the selected recipe
     * @param weighingIngredientIds the keys of the ingredients to weigh
     */
    fun onButtonClicked(activity: Activity, recipeGroupingId: String, recipeVariantId: String, weighingIngredientIds: List<String>)
}
