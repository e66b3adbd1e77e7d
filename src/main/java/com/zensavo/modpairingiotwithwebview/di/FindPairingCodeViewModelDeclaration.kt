/*
 * Declares in a Koin module how to build FindPairingCodeViewModel, taking the appliance and
 * environment interfaces from a caller-named scope instead of the module's own.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.zensavo.modpairingiotwithwebview.ui.findpairingcode.FindPairingCodeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object FindPairingCodeViewModelDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Callers must pass the scope id as the first parameter when requesting this view model.
        module.viewModel(override = false) { (key: String) ->
            // Dependencies are resolved from the scope identified by the first parameter
            val scope = getScope(key)
            FindPairingCodeViewModel(
                application = androidApplication(),
                applianceInterface =
                scope.get(),
                environmentInterface =
                scope.get()
            )
        }
    }
}
