/*
 * Opens the comment screen for a recipe. It passes the recipe's functional id together with the
 * rating and rater count of its community top recipe.
 */
package com.zensavo.cookeat.recipes.uiservices

import android.app.Activity
import com.zensavo.mod.comment.navigation.CommentNavigationDictionary
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.service.RecipeDetailCommentButtonListener
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Cookeat custom button listener on the recipe detail
 */
class CktRecipeDetailCommentButtonListener : RecipeDetailCommentButtonListener, KoinComponent {

    private val navigationManager: NavigationManager by inject()

    override fun onButtonClicked(activity: Activity, recipe: RecipesRecipe) {
        val topRecipe: RecipesCommunity? = recipe.communityTopRecipe
        // When the recipe has no community top recipe, the defaults of 0 raters and rating 0f are
        // sent, so the comment screen still receives both extras.
        var raters = 0
        var rating = 0f
        if (topRecipe != null) {
            raters = topRecipe.raters
            rating = topRecipe.getRating()
        }

        // The rating goes as a Float and the raters as an Int. For example, a top recipe with 12
        // raters and rating 4.5 sends extra_rate 4.5f and extra_raters 12.
        navigationManager.goTo(activity, CommentNavigationDictionary.CommentPath.TAG,
                NavigationParameter("extra_variantId",
                        recipe.fid.functionalId),
                NavigationParameter("extra_rate", rating),
                NavigationParameter("extra_raters",
                        raters)
        )
    }
}
