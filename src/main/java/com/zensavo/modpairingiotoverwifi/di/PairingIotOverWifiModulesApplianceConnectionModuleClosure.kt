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
 * Registers this feature's definitions on a Koin module passed in, so the caller decides which
 * module and when it is loaded.
 */
internal object PairingIotOverWifiModulesApplianceConnectionModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        //region ViewModels
        module.viewModel<ApplianceConnectionViewModel>(definition = PairingIotOverWifiModulesApplianceConnectionModuleClosure1x1)
        //endregion

        //region Services
        module.single<HotspotCommunicationService>(definition = PairingIotOverWifiModulesApplianceConnectionModuleClosure1x2)
        //endregion

        //region Error ViewModels
        module.viewModel<ApplianceConnectionErrorInternetViewModel>(definition = PairingIotOverWifiModulesApplianceConnectionModuleClosure1x3)
        // Each error screen has its own view model, so each error kind can be shown and handled on
        // its own.
        module.viewModel<ApplianceConnectionErrorWifiViewModel>(definition = PairingIotOverWifiModulesApplianceConnectionModuleClosure1x4)
        // Like the other view models here, a new instance is created for each owning screen,
        // unlike the single service above.
        module.viewModel<ApplianceConnectionErrorIotViewModel>(definition = PairingIotOverWifiModulesApplianceConnectionModuleClosure1x5)
        //endregion

        module.scope(IOT_PAIRING_SCOPE_QUALIFIER, PairingIotOverWifiModulesApplianceConnectionModuleClosure1x6)
    }
}
