/*
 * Supplies the view model for the Wi-Fi error step of appliance connection. It reads a device id
 * from the definition parameters and uses that id to pick the Koin scope holding the appliance,
 * environment and pairing-appliance instances. It passes these to the view model with the
 * resolving scope's application.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.wifi.ApplianceConnectionErrorWifiViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceConnectionErrorWifiViewModelDefinition :
        (Scope, DefinitionParameters) -> ApplianceConnectionErrorWifiViewModel {

    override fun invoke(receiver: Scope, parameters: DefinitionParameters): ApplianceConnectionErrorWifiViewModel {
        // The first definition parameter must be the device id String. The caller supplies it when
        // asking Koin for the view model.
        val (deviceId: String) = parameters
        val scope = receiver.getScope(deviceId)
        return ApplianceConnectionErrorWifiViewModel(
            receiver.androidApplication(),
            scope.get<ApplianceInterface>(),
            scope.get<EnvironmentInterface>(),
            scope.get<PairingApplianceInterface>()
        )
    }
}
