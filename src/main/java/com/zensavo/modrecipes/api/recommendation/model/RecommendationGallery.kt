/*
 * Groups gallery recipe items under one gallery id and name, with an algorithm code, a version and
 * a fallback flag.
 */
package com.zensavo.modrecipes.api.recommendation.model

data class RecommendationGallery(
        val galleryId: String,
        val name: String,
        val sebAnaAlgoCode: String,
        val sebAnaAlgoVersion: String,
        val fallback: Boolean,
        val content: List<RecommendationItem.RecipeItem.GalleryRecipeItem>
)
