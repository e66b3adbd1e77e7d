/*
 * Registers the dependency-injection bindings for IoT communication and over-Wi-Fi appliance
 * pairing into whatever Koin module it is given. The communication service, IotManager and
 * IotRxManager are app-wide singletons; IotRxManager gets its IotService through get(). Hotspot
 * and pairing bindings live only in the pairing scope, so each scope instance holds its own
 * copies.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotcore.extension.IOT_PAIRING_SCOPE_QUALIFIER
import com.zensavo.modpairingiotoverwifi.hotspot.HotspotInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.service.bean.PairingAppliance
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.OverWifiIotCommunicationService
import org.koin.core.module.Module

/**
 * Because it is a function of Module, applying it to a module adds all these bindings at once.
 */
internal object IotAndPairingServicesDeclaration : (Module) -> Unit {

    override fun invoke(receiver: Module) = with<Module, Unit>(receiver) {
        /**
         * IOT
         */
        single <OverWifiIotCommunicationService>(definition = OverWifiIotCommunicationServiceDefinition)

        // These scoped definitions resolve only from a scope with this qualifier, not from the
        // root.
        scope(IOT_PAIRING_SCOPE_QUALIFIER) {
            /**
             * Hotspot
             */
            scoped <HotspotInterface>(definition = HotspotServiceDefinition)

            /**
             * Appliance Pairing
             */
            scoped <PairingApplianceInterface>(definition = PairingApplianceServiceDefinition)

            // Resolved once per pairing scope, so lookups within that scope share one
            // PairingAppliance.
            scoped <PairingAppliance>(definition = PairingApplianceDefinition)

        }

        /**
         * IotManager
         */
        single <IotService> { IotManager() }

        /**
         * Rx IotManager
         */
        single <IotRxManager> { IotRxManager(get())}

    }
}
