package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.hotspotactivation.HotspotActivationViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Hotspot activation module block
 */
internal val HotspotActivationViewModelDeclaration: Module.() -> Unit = {
    viewModel { (scopeId: String) ->
        // Dependencies are resolved from the scope whose id is passed as first parameter
        val scope = getScope(scopeId)
        // Each scope.get() is resolved by the constructor parameter's type, so the three must stay
        // registered in that scope; getScope throws if no scope has this id.
        HotspotActivationViewModel(androidApplication(), scope.get(), scope.get(), scope.get())
    }
}
