/*
 * Declares Koin dependency modules and groups them into two lists that differ only in where
 * recommendation data comes from: a remote source built from an injected dependency, or a stub
 * built from the Android context.
 */
package com.zensavo.modrecipes.api.di

import com.zensavo.modrecipes.api.notebook.data.NotebookApi
import com.zensavo.modrecipes.api.recommendation.RecommendationDataSource
import com.zensavo.modrecipes.api.recommendation.RecommendationRemoteDataSource
import com.zensavo.modrecipes.api.recommendation.RecommendationRepository
import com.zensavo.modrecipes.api.recommendation.RecommendationService
import com.zensavo.modrecipes.api.recommendation.RecommendationStubRemoteDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val notebookModule = module {

    single { NotebookApi.getInstance() }

}

val suggestionModule = module(moduleDeclaration = SuggestionModuleDeclaration)

val recommendationModule = module {
    factory<RecommendationDataSource> { RecommendationRemoteDataSource(get()) }
    factory { RecommendationRepository(get()) }
    // Single, so one service instance is shared; its three arguments resolve by type from
    // whichever modules are loaded alongside.
    single { RecommendationService(get(), get(), get()) }
}

val recommendationModuleStub = module {
    // androidContext() needs a context registered when Koin starts, or resolving this fails.
    factory<RecommendationDataSource> { RecommendationStubRemoteDataSource(androidContext()) }
    factory { RecommendationRepository(get()) }
    single { RecommendationService(get(), get(), get()) }
}

/**
 * Load only one of these lists, since both declare a RecommendationDataSource.
 */
val recipesApiStubModule = listOf(
        notebookModule,
        suggestionModule,
        recommendationModuleStub
)

val recipesApiModule = listOf(
        notebookModule,
        suggestionModule,
        recommendationModule
)
