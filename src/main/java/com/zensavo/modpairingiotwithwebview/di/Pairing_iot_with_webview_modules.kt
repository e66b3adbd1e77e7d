/*
 * Declares the Koin definitions for the pairing-with-webview flow and bundles them into one list.
 * Each view model is built on request with a scope id as its parameter, takes the application from
 * the Android context and pulls its collaborators from that scope. PairingService is instead a
 * single built from module-level definitions, so one instance is shared, and the pairing view
 * model asks for it through the scope.
 */
package com.zensavo.modpairingiotwithwebview.di

import com.google.gson.Gson
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.event.service.EventCollectorInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotwithwebview.pairing.service.PairingService
import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.success.PairAccountWithApplianceSuccessViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val turnOnProductModule = module {
    // `this` is the Module receiver of this block, so whatever the declaration registers lands in
    // turnOnProductModule.
    FindPairingCodeViewModelDeclaration(this)
}

// View models resolve their dependencies from the scope whose id is passed as parameter
private val askPairingCodeModule = module {
    // Callers must supply the id, for example with parametersOf(scopeId), and a scope with that id
    // must already exist before the view model is requested.
    viewModel { (scopeId: String) ->
        val scope = getScope(scopeId)
        AskPairingCodeViewModel(
            application = androidApplication(),
            applianceInterface = scope.get<ApplianceInterface>(),
            environmentInterface = scope.get<EnvironmentInterface>(),
            salesForceInterface = scope.get<SalesforceInterface>(),
            eventCollectorInterface = scope.get<EventCollectorInterface>()
        )
    }
}

private val pairingModule = module {
    viewModel { (scopeId: String) ->
        val scope = getScope(scopeId)
        // Only this view model takes PairingService, so the service's definition must be reachable
        // from the given scope.
        PairAccountWithApplianceViewModel(
            application = androidApplication(),
            applianceInterface = scope.get<ApplianceInterface>(),
            environmentInterface = scope.get<EnvironmentInterface>(),
            pairingService = scope.get<PairingService>(),
            salesForceInterface = scope.get<SalesforceInterface>(),
            eventCollectorInterface = scope.get<EventCollectorInterface>()
        )
    }
    viewModel { (scopeId: String) ->
        val scope = getScope(scopeId)
        // The success and error view models share the same two scoped interfaces and have no
        // pairing or event dependencies.
        PairAccountWithApplianceSuccessViewModel(
            application = androidApplication(),
            applianceInterface = scope.get<ApplianceInterface>(),
            environmentInterface = scope.get<EnvironmentInterface>()
        )
    }
    viewModel { (scopeId: String) ->
        val scope = getScope(scopeId)
        PairAccountWithApplianceErrorViewModel(
            application = androidApplication(),
            applianceInterface = scope.get<ApplianceInterface>(),
            environmentInterface = scope.get<EnvironmentInterface>()
        )
    }
}

private val serviceModule = module {
    single {
        // Its five dependencies come from the global definitions rather than a scope, so
        // IotRxManager and Gson must be declared in some other loaded module.
        PairingService(
            iotManager = get<IotRxManager>(),
            jsonParser = get<Gson>(),
            salesForceInterface = get<SalesforceInterface>(),
            environmentInterface = get<EnvironmentInterface>(),
            applianceInterface = get<ApplianceInterface>()
        )
    }
}

/**
 * All four must be loaded together: the view models need PairingService and the scoped interfaces,
 * and FindPairingCodeViewModelDeclaration adds its own definitions to the first module.
 */
val pairingIotWithWebViewModules = listOf(
    turnOnProductModule,
    askPairingCodeModule,
    pairingModule,
    serviceModule
)
