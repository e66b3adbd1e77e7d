/*
 * Registers a Koin view model factory for the pairing activity: callers pass a scope id as first
 * parameter, the event collector comes from that scope and the help service from the global
 * definitions.
 */
package com.zensavo.modpairingiotcore.di

import com.zensavo.modpairingiotcore.event.service.EventCollectorInterface
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotActivityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object PairingIotActivityViewModelDeclaration : (Module) -> Unit {

    override fun invoke(module: Module) {
        // The id of the scope holding the event collector is passed as first parameter
        module.viewModel(override = false) { (scopeId: String) ->
            val configurationScope = getScope(scopeId)
            // Looked up in the caller's scope, not the root, so the collector follows that scope's
            // lifetime.
            val eventCollector: EventCollectorInterface = configurationScope.get()
            val help: HelpInterface = get()
            PairingIotActivityViewModel(eventCollector, help)
        }
    }
}
