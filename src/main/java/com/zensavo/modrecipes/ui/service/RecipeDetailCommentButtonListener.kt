package com.zensavo.modrecipes.ui.service

import android.app.Activity
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe

/**
 * Listener used to know when the comment button is clicked.
 */
interface RecipeDetailCommentButtonListener {

    /**
     * Triggered when the comment button has been clicked
     */
    fun onButtonClicked(activity: Activity, recipe: RecipesRecipe)
}
