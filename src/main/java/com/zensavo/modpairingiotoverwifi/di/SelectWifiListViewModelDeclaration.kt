/*
 * Adds to a Koin module the definition for SelectWifiListViewModel, built from the Android
 * application and six dependencies from a caller-chosen scope.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Declares the view model of the wifi selection list.
 */
internal object SelectWifiListViewModelDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Destructures the first definition parameter as the scope id. getScope throws if no
            // scope with that id has been created.
            viewModel { (scopeId: String) ->
                getScope(scopeId).let {
                    // Each it.get() is typed by the constructor parameter in its position, so
                    // these calls follow the constructor's order.
                    SelectWifiListViewModel(
                            androidApplication(),
                            it.get(),
                            it.get(),
                            it.get(),
                            it.get(),
                            it.get(),
                            it.get())
                }
            }
        }
    }
}
