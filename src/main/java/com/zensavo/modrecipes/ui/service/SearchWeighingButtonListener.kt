package com.zensavo.modrecipes.ui.service

import android.app.Activity

/**
 * Receives a single ingredient key, unlike the recipe weighing listener.
 */
interface SearchWeighingButtonListener {

    /**
     * Triggered when the weighing button has been clicked
     *
     * @param weighingIngredientId the key of the ingredient to weigh, null to start with the first one
     */
    fun onButtonClicked(activity: Activity, weighingIngredientId: String?)
}
