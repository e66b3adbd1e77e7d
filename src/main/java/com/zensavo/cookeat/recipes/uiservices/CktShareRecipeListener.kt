/*
 * Gets a shareable link for a recipe from the dynamic link data source and hands it to the recipes
 * module's callback, or reports an error. A tap on share is logged separately to the feedback
 * manager, as a scenario that feeds the app feedback request.
 */
package com.zensavo.cookeat.recipes.uiservices

import com.zensavo.cookeat.dynamiclink.api.DynamicLinkApi
import com.zensavo.cookeat.dynamiclink.beans.Link
import com.zensavo.cookeat.dynamiclink.data.DynamicLinkDataSource
import com.zensavo.modappfeedback.service.FeedbackManager
import com.zensavo.modappfeedback.utils.FeedbackConstants
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.service.ShareRecipeListener

/**
 * Cookeat implementation of the [ShareRecipeListener]: the link shared is the recipe's deep link,
 * and a share counts for the app feedback request.
 */
class CktShareRecipeListener : ShareRecipeListener {

    override fun onRecipeShareLinkRequested(recipe: RecipesRecipe, callback: ShareRecipeListener.OnShareRecipeCallback) {
        // Requests the link for the recipe's functional id under the "recipes" resource.
        DynamicLinkApi.getInstance().dynamicLinkDataSource.getLink(RESOURCE_RECIPES, recipe.fid.functionalId,
                object : DynamicLinkDataSource.DynamicLinkCallback {
                    override fun onResponse(links: List<Link>?, success: Boolean, statusCode: Int) {
                        // Only the first link returned is used; a successful response with no
                        // link, or with an empty one, is still treated as an error.
                        val link = links?.firstOrNull()?.link
                        if (success && !link.isNullOrEmpty()) {
                            callback.onShareUriReady(link)
                        } else {
                            callback.onShareUriError()
                        }
                    }

                    // A thrown failure ends the same way as an empty response.
                    override fun onFailure(t: Throwable?) {
                        callback.onShareUriError()
                    }
                })
    }

    override fun onShareRecipeClick() {
        // Only logs the action; the link request is made through onRecipeShareLinkRequested.
        FeedbackManager.getInstance().logAction(FeedbackConstants.Scenario.USER_SHARED_RECIPE)
    }

    companion object {
        /**
         * The resource name sent to the dynamic link source for recipe links.
         */
        private const val RESOURCE_RECIPES = "recipes"
    }
}
