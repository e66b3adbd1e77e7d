/*
 * Declares two Koin modules that build recipe block services and a list of custom recipe-detail
 * block classes. Every binding is a factory, so each lookup creates a new object, taking arguments
 * from other Koin definitions through get() or from library singletons through getInstance(). The
 * modules defining those get() dependencies must also be loaded, or Koin throws when the binding
 * is resolved.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.inspiration.block.recipe.data.RecipeBlockService
import com.zensavo.cookeat.inspiration.block.recommendation.RecommendationServiceGatewayImpl
import com.zensavo.cookeat.recipe.detail.block.custom.TipsBlock
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.mycreations.block.data.MyCreationsService
import com.zensavo.modrecipes.api.recommendation.RecommendationServiceGateway
import org.koin.core.qualifier.named
import org.koin.dsl.module

val blockModule = module {

    factory {
        RecipeBlockService(
            recipesApi = get(),
            recipesUserInformationService = get()
        )
    }

    factory {
        MyCreationsService(
            recipesApi = get(),
            recipesSearchApi = RecipesSearchApi.getInstance()
        )
    }

    // Registered under the interface type, so callers must request RecommendationServiceGateway,
    // not the implementation class.
    factory<RecommendationServiceGateway> {
        RecommendationServiceGatewayImpl(
            okHttpClient = get(),
            localService = get(),
            userManager = GSUserManager.getInstance(),
            legalApi = LegalApi.getInstance(),
            featureService = get(),
            recipesApi = get()
        )
    }
}

/**
 * The list holds classes, not instances, and is found only by the same named qualifier string.
 */
val recipesDetailBlock = module {
    /**
     * Use this module to fill registered blocks
     */
    factory(named("CUSTOM_BLOCKS_KOIN_NAMED")) {
        // We can list configurable blocks here
        listOf(
            TipsBlock::class.java
        )
    }
}
