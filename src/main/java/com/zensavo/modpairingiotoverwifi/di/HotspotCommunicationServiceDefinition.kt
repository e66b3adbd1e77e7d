/*
 * Koin definition that builds the hotspot communication service from two data sources, both
 * resolved from the calling scope. Unlike the view model definitions, it takes no device id and
 * leaves its parameters unused.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.HotspotCommunicationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HotspotCommunicationServiceDefinition :
        (Scope, DefinitionParameters) -> HotspotCommunicationService {

    override fun invoke(receiver: Scope, parameters: DefinitionParameters): HotspotCommunicationService {
        // Both data sources must be reachable from the receiver scope, or resolution fails here.
        return HotspotCommunicationService(
                receiver.get<ApplianceWifiCommunicationDataSource>(),
                receiver.get<PairingIotWifiDataSource>()
        )
    }
}
