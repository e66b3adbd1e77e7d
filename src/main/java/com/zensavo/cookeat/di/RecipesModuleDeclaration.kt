/*
 * Registers one RecipesApi in a Koin module, built from the Android context, which the Koin setup
 * must supply first.
 */
package com.zensavo.cookeat.di

import com.zensavo.modrecipes.api.RecipesApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object RecipesModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { RecipesApi(androidContext()) }
    }
}
