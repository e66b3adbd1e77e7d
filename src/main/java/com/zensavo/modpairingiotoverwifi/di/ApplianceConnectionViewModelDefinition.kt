/*
 * Builds the main appliance connection view model from a device-specific Koin scope plus the
 * application context. It follows the same pattern as the error-screen definitions, so one device
 * scope feeds every connection screen.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceConnectionViewModelDefinition :
        (Scope, DefinitionParameters) -> ApplianceConnectionViewModel {

    override fun invoke(receiver: Scope, parameters: DefinitionParameters): ApplianceConnectionViewModel {
        val (deviceId: String) = parameters
        // Dependencies come from the scope whose id is passed as the first parameter
        val scope = receiver.getScope(deviceId)
        // The application is resolved from the receiver, not the device scope. All other arguments
        // come from the device scope, so the three services are the instances tied to that device.
        return ApplianceConnectionViewModel(
                receiver.androidApplication(),
                scope.get<ApplianceInterface>(),
                scope.get<EnvironmentInterface>(),
                scope.get<PairingApplianceInterface>()
        )
    }
}
