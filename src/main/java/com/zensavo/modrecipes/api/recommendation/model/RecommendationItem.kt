/*
 * Models the rows of a recommendation list as a sealed hierarchy: one gallery info marker, an
 * action entry, and recipe entries in two variants that share one base, so a when over these types
 * can be exhaustive without an else branch.
 */
package com.zensavo.modrecipes.api.recommendation.model

sealed class RecommendationItem {

    object GalleryInfoItem : RecommendationItem()

    class ActionItem(
        val action: Int,
        val backgroundImage: Int,
        val foregroundImage: Int,
        val message: Int,
        val link: Int
    ) : RecommendationItem()

    sealed class RecipeItem(
        val functionalId: String,
        val title: String,
        val coverUrl: String,
        val domain: String,
        val brandName: String?,
        val brandThumbnailUrl: String?,
        val creator: String?,
        val totalTime: Int,
        val rating: Float,
        val isUGCRecipe: Boolean
    ) : RecommendationItem() {

        /**
         * Suggestions carry no brand or creator, so they pass null for those three base fields and
         * add their own variantId.
         */
        class SuggestionRecipeItem(
            functionalId: String,
            val variantId: String,
            title: String,
            coverUrl: String,
            domain: String,
            totalTime: Int,
            rating: Float,
            isUGCRecipe: Boolean
        ) : RecipeItem(functionalId, title, coverUrl, domain, null, null, null, totalTime, rating, isUGCRecipe)

        /**
         * Unlike the base, brandName and brandThumbnailUrl are non-null here, so a gallery recipe
         * always has a brand even though RecipeItem types both as nullable.
         */
        class GalleryRecipeItem(
            functionalId: String,
            title: String,
            coverUrl: String,
            domain: String,
            brandName: String,
            brandThumbnailUrl: String,
            creator: String?,
            totalTime: Int,
            rating: Float,
            val topRecipeId: String,
            isUGCRecipe: Boolean
        ) : RecipeItem(functionalId, title, coverUrl, domain, brandName, brandThumbnailUrl, creator, totalTime, rating, isUGCRecipe)
    }
}
