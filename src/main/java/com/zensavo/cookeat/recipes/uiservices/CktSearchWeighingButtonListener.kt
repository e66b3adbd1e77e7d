/*
 * Opens the weighing screen through the navigation manager and passes the ingredient to start on
 * as a single navigation parameter.
 */
package com.zensavo.cookeat.recipes.uiservices

import android.app.Activity
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.ui.service.SearchWeighingButtonListener
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Cookeat implementation of the [SearchWeighingButtonListener]: opens the weighing screen started
 * on the ingredient.
 */
class CktSearchWeighingButtonListener : SearchWeighingButtonListener, KoinComponent {

    /**
     * Koin resolves this lazily, on its first use.
     */
    private val navigationManager: NavigationManager by inject()

    override fun onButtonClicked(activity: Activity, weighingIngredientId: String?) {
        // The id can be null and is passed unchanged as the extra's value.
        navigationManager.goTo(activity, CookeatNavigationDictionary.WeighingPath.TAG,
                NavigationParameter(CookeatNavigationDictionary.WeighingPath.EXTRA_STARTED_INGREDIENT_ID, weighingIngredientId))
    }
}
