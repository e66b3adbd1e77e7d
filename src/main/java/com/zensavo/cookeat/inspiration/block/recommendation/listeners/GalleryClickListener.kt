/*
 * Handles taps on gallery recommendation items. For a recipe item it asks the navigation listener
 * to open the recipe detail screen with the recipe's ids and domain. It then sends an analytics
 * card event tagged with the gallery id, algorithm code and version, fallback flag and maximum
 * position given at construction. Any other item type is ignored.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.listeners

import com.zensavo.cookeat.analytics.AnalyticsUtils
import com.zensavo.cookeat.inspiration.block.recommendation.adapter.RecommendationItemClickedListener
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary

/**
 * Implements that represents the navigation from gallery Click Listener to RecipeDetail
 */
class GalleryClickListener(
        private val onGoToActivityListener: OnGoToActivityListener,
        private val galleryId: String,
        private val algoCode: String,
        private val algoVersion: String,
        private val isFallback: Boolean,
        private val maxPosition: Int
) : RecommendationItemClickedListener {
    override fun onItemClicked(item: RecommendationItem, position: Int) {
        // Only GalleryRecipeItem instances lead to navigation and analytics; the smart cast lets
        // the handler read gallery-specific fields.
        if (item is RecommendationItem.RecipeItem.GalleryRecipeItem) handleClicksOnRecipe(item, position)
    }

    private fun handleClicksOnRecipe(recipe: RecommendationItem.RecipeItem.GalleryRecipeItem, position: Int) {
        // Here topRecipeId carries the recipe's topRecipeId and variantId its functionalId;
        // navigation is requested before the event is sent.
        onGoToActivityListener.onGoToActivityRequested(
                RecipeNavigationDictionary.RecipeDetailPath.TAG,
                NavigationParameter("topRecipeId", recipe.topRecipeId),
                NavigationParameter("variantId", recipe.functionalId),
                NavigationParameter("EXTRA_DOMAIN", recipe.domain))

        // The reported position is position + 1, so a tap at 0 reports 1; maxPosition and the
        // recipe's functionalId are sent unchanged.
        AnalyticsUtils.sendInspirationBlockRecommendationCardEvent(
                galleryId,
                algoCode,
                algoVersion,
                isFallback,
                position + 1,
                maxPosition,
                recipe.functionalId)
    }
}
