package com.zensavo.modrecipes.api.di

import com.zensavo.modrecipes.api.recommendation.data.SuggestionApi
import com.zensavo.modrecipes.api.recommendation.data.SuggestionDataSource

import org.koin.core.module.Module

// Declares the suggestion data source as a Koin singleton.
internal object SuggestionModuleDeclaration : (Module) -> Unit {
    /**
     * Bound to SuggestionDataSource, so lookups must ask for that type.
     */
    override fun invoke(module: Module) {
        // The data source is created once, on first lookup, and shared by every consumer of this
        // module.
        module.single<SuggestionDataSource> { SuggestionApi.suggestionDataSource }
    }
}
