/*
 * Converts the parsed recommendation response into the gallery model, turning each content entry
 * into a GalleryRecipeItem in the same list order; an empty content list gives an empty item list.
 */
package com.zensavo.modrecipes.api.recommendation.model

import com.zensavo.modrecipes.api.RecipesHelper

fun RecommendationRemoteModel.toModel(): RecommendationGallery =
    RecommendationGallery(
        gallery.key,
        gallery.name,
        sebAnaAlgoCode,
        sebAnaAlgoVersion,
        fallback,
        content.toModel()
    )

fun List<RecommendationContent>.toModel() = map { it.toModel() }

fun RecommendationContent.toModel(): RecommendationItem.RecipeItem.GalleryRecipeItem {
    // The arguments are positional and must follow the constructor order, where topRecipeId comes
    // before isUGCRecipe; a missing community block gives a rating of 0.
    return RecommendationItem.RecipeItem.GalleryRecipeItem(
        identifier.functionalId,
        title,
        cover.media.original,
        domain,
        brand.name,
        brand.thumbnailUrl,
        creator,
        durations.totalTime,
        community?.rating ?: 0F,
        topRecipeId,
        RecipesHelper.isUGCRecipe(recipeType)
    )
}
