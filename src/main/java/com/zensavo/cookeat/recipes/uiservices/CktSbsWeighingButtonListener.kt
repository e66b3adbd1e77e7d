package com.zensavo.cookeat.recipes.uiservices

import android.app.Activity
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.ui.service.SbsWeighingButtonListener
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Cookeat implementation of the [SbsWeighingButtonListener]: opens the weighing screen on the
 * ingredients of the recipe step.
 */
class CktSbsWeighingButtonListener : SbsWeighingButtonListener, KoinComponent {

    private val navigationManager: NavigationManager by inject()

    /**
     * The parameters keep this order: grouping id, variant id, then the ingredient ids in list
     * order.
     */
    override fun onButtonClicked(activity: Activity, recipeGroupingId: String, recipeVariantId: String,
                                 weighingIngredientIds: List<String>) {
        // Mutable so that the ingredient ids can be appended after the two recipe ids.
        val parameters = mutableListOf(
                NavigationParameter(CookeatNavigationDictionary.WeighingPath.EXTRA_RECIPE_GROUPING_ID, recipeGroupingId),
                NavigationParameter(CookeatNavigationDictionary.WeighingPath.EXTRA_RECIPE_VARIANT_ID, recipeVariantId))
        // One parameter per ingredient: the weighing screen reads all the values of the key.
        weighingIngredientIds.mapTo(parameters) {
            NavigationParameter(CookeatNavigationDictionary.WeighingPath.EXTRA_FILTERED_INGREDIENTS_ID, it)
        }
        // With an empty id list, only the grouping and variant ids are sent.
        navigationManager.goTo(activity, CookeatNavigationDictionary.WeighingPath.TAG, *parameters.toTypedArray())
    }
}
