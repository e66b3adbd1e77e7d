/*
 * Registers two view-model definitions on a Koin module. One is delegated to
 * PlaceProductViewModelDefinition, and one builds PlaceProductHelpViewModel inline.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.placeproduct.help.PlaceProductHelpViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Declares the view models of the place product screens.
 */
internal object PlaceProductViewModelsDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            viewModel(definition = PlaceProductViewModelDefinition)
            // The first definition parameter must be a scope id. The three dependencies are
            // resolved from that scope, not the root.
            viewModel { (scopeId: String) ->
                getScope(scopeId).let {
                    // androidApplication() needs Koin to have been started with an Android
                    // context.
                    PlaceProductHelpViewModel(
                            androidApplication(),
                            it.get(),
                            it.get(),
                            it.get())
                }
            }

        }
    }
}
