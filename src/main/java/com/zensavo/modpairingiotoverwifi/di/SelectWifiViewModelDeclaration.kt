package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Network connection module block, registering the Wi-Fi selection view model.
 */
internal val SelectWifiViewModelDeclaration: Module.() -> Unit = {
    viewModel { (scopeId: String) ->
        // Dependencies are resolved from the scope whose id is passed as first parameter
        val scope = getScope(scopeId)
        // The caller must pass a live scope id; resolution fails if the scope is closed or
        // missing.
        SelectWifiViewModel(androidApplication(), scope.get(), scope.get(), scope.get())
    }
}
