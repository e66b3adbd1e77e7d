/*
 * Builds the view model for the internet-error step of appliance connection. A device id given at
 * injection time selects the Koin scope that provides the appliance, environment and
 * pairing-appliance services. The Android application comes from the scope doing the resolving.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.internet.ApplianceConnectionErrorInternetViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplianceConnectionErrorInternetViewModelDefinition :
        (Scope, DefinitionParameters) -> ApplianceConnectionErrorInternetViewModel {

    override fun invoke(receiver: Scope, parameters: DefinitionParameters): ApplianceConnectionErrorInternetViewModel {
        val (deviceId: String) = parameters
        // The device id is also the scope id, so the scope for that device must already be created
        // before this view model is requested.
        val scope = receiver.getScope(deviceId)
        return ApplianceConnectionErrorInternetViewModel(
            receiver.androidApplication(),
            scope.get<ApplianceInterface>(),
            scope.get<EnvironmentInterface>(),
            scope.get<PairingApplianceInterface>()
        )
    }
}
