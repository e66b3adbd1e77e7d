/*
 * Creates the view model for the IoT-error step of appliance connection through Koin. The three
 * services are looked up in the scope named by the device id parameter. The application is taken
 * from the scope that resolves the definition.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.iot.ApplianceConnectionErrorIotViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceConnectionErrorIotViewModelDefinition :
        (Scope, DefinitionParameters) -> ApplianceConnectionErrorIotViewModel {

    override fun invoke(receiver: Scope, parameters: DefinitionParameters): ApplianceConnectionErrorIotViewModel {
        val (deviceId: String) = parameters
        // The lookup goes by device id, so one scope per device must already exist when this runs.
        val scope = receiver.getScope(deviceId)
        return ApplianceConnectionErrorIotViewModel(
            receiver.androidApplication(),
            scope.get<ApplianceInterface>(),
            scope.get<EnvironmentInterface>(),
            scope.get<PairingApplianceInterface>()
        )
    }
}
