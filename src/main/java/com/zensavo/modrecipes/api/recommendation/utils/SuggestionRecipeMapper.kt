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
                mediaInformation = MediaInformations.getCoverMediaInformations(resourceMedias),
                domain = domain.key,
                functionalId = groupingId.functionalId,
                variantId = fid.functionalId,
                totalTime = durations.totalTime,
                brand = brand?.name,
                rating = communityTopRecipe.rating,
                isUGCRecipe = RecipesHelper.isUGCRecipe(this)
        )
