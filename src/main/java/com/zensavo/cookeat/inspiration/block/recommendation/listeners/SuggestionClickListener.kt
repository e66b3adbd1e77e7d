/*
 * Routes taps on suggestion recommendations. Recipe items open the recipe detail screen and log a
 * suggestion card event. Action items log an incitement event and then run an injected callback,
 * for sign-up or for cookies. The caller decides what those callbacks do.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.listeners

import com.zensavo.cookeat.analytics.AnalyticsUtils
import com.zensavo.cookeat.inspiration.block.recommendation.adapter.RecommendationItemClickedListener
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary

/**
 * Implements that represents the navigation from Suggestion Click Listener to RecipeDetail
 */
class SuggestionClickListener(
        private val onGoToActivityListener: OnGoToActivityListener,
        private val startSingUp: () -> Unit,
        private val openCookies: () -> Unit
) : RecommendationItemClickedListener {

    override fun onItemClicked(item: RecommendationItem, position: Int) {
        // Branches are checked in order; an ActionItem whose action is neither 0 nor 1, or any
        // other item type, matches nothing and is ignored.
        when {
            item is RecommendationItem.RecipeItem.SuggestionRecipeItem -> handleClicksOnRecipe(item)
            // action 0: log in, action 1: accept cookies
            item is RecommendationItem.ActionItem && item.action == 0 -> handleClicksOnLogIn()
            item is RecommendationItem.ActionItem && item.action == 1 -> handleClicksOnAcceptCookies()
        }
    }

    private fun handleClicksOnRecipe(recipe: RecommendationItem.RecipeItem.SuggestionRecipeItem) {
        // Unlike the gallery listener, topRecipeId is filled from functionalId, while variantId
        // comes from the item's own variantId.
        onGoToActivityListener.onGoToActivityRequested(
                RecipeNavigationDictionary.RecipeDetailPath.TAG,
                NavigationParameter("topRecipeId", recipe.functionalId),
                NavigationParameter("variantId", recipe.variantId),
                NavigationParameter("EXTRA_DOMAIN", recipe.domain))

        // This event takes no arguments, so no item id or position is reported.
        AnalyticsUtils.sendInspirationBlockSuggestionCardEvent()
    }

    private fun handleClicksOnLogIn() {
        // The login incitement event is sent before the sign-up callback runs.
        AnalyticsUtils.sendLoginIncitementEvent()

        startSingUp()
    }

    private fun handleClicksOnAcceptCookies() {
        // The cookie incitement event is sent before the cookie callback runs.
        AnalyticsUtils.sendCustomizationCookieIncitementEvent()

        openCookies()
    }
}
