/*
 * Registers two view models whose dependencies come from a Koin scope. The id of that scope is the
 * first definition parameter. Callers must pass that id, and the scope must already exist when the
 * view model is resolved.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.refusal.CheckLocationRefusalViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object CheckConnectivityViewModelsDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        //region View Models
        module.viewModel {
            // the first definition parameter is the id of the pairing scope
            val scope = this.getScope(it.component1())

            // Each scope.get() infers its type from the constructor parameter in that position.
            CheckConnectivityViewModel(
                androidApplication(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
        module.viewModel {
            // This uses the same scope-id convention as the first definition.
            val scope = this.getScope(it.component1())

            CheckLocationRefusalViewModel(
                androidApplication(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
        //endregion
    }
}
