@file:JvmName("SuggestionRecipeMapper")

package com.zensavo.modrecipes.api.recommendation.utils

import com.zensavo.modrecipes.api.RecipesHelper
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.core.MediaInformations
import com.zensavo.modrecipes.api.recommendation.bean.SuggestionRecipe

/**
 * Transform a [RecipesRecipe] to a [SuggestionRecipe].
 */
fun RecipesRecipe.transformRecipeRecipesIntoSuggestionRecipe() =
        SuggestionRecipe(
                title = title,
                recipeImage = MediaInformations.getCoverMediaInformations(resourceMedias),
                recipeDomainKey = domain.key,
                recipeGroupingId = groupingId.functionalId,
                recipeFid = fid.functionalId,
                totalTime = durations.totalTime,
                brandName = brand?.name,
                communityRatingAverage = communityTopRecipe.rating,
                isUGC = RecipesHelper.isUGCRecipe(this)
        )
