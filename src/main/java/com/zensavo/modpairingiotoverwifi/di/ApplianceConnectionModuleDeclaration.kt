/*
 * Registers the appliance-connection screens in a Koin module: the main connection view model,
 * three error view models and one shared hotspot communication service. Each entry uses a separate
 * definition object instead of an inline lambda. The call also adds a scope under
 * IOT_PAIRING_SCOPE_QUALIFIER whose contents PairingScopeGsonDeclaration sets up.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotcore.extension.IOT_PAIRING_SCOPE_QUALIFIER
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.internet.ApplianceConnectionErrorInternetViewModel
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.iot.ApplianceConnectionErrorIotViewModel
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.wifi.ApplianceConnectionErrorWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.HotspotCommunicationService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Because it implements (Module) -> Unit, callers apply it to a module like a lambda.
 */
internal object ApplianceConnectionModuleDeclaration : (Module) -> Unit {
    /**
     * Registered with single, the service is created once and shared by every resolution, while
     * each viewModel entry gives one instance per owner.
     */
    override fun invoke(module: Module) {
        //region ViewModels
        module.viewModel<ApplianceConnectionViewModel>(definition = ApplianceConnectionViewModelDefinition)
        //endregion

        //region Services
        module.single<HotspotCommunicationService>(definition = HotspotCommunicationServiceDefinition)
        //endregion

        //region Error ViewModels
        module.viewModel<ApplianceConnectionErrorInternetViewModel>(definition = ApplianceConnectionErrorInternetViewModelDefinition)
        module.viewModel<ApplianceConnectionErrorWifiViewModel>(definition = ApplianceConnectionErrorWifiViewModelDefinition)
        // The three error screens are registered separately, so each resolves its own view model
        // type.
        module.viewModel<ApplianceConnectionErrorIotViewModel>(definition = ApplianceConnectionErrorIotViewModelDefinition)
        //endregion

        module.scope(IOT_PAIRING_SCOPE_QUALIFIER, PairingScopeGsonDeclaration)
    }
}
