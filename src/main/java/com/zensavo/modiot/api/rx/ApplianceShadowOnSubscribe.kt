/*
 * Streams shadow updates for one appliance. Each subscription creates a shadow protocol that feeds
 * its own emitter, registers it with the service for the appliance, and removes it again on
 * cancel.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotRxShadow

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class ApplianceShadowOnSubscribe(private val manager: IotRxManager,
                                          private val appliance: IotAppliance) : FlowableOnSubscribe<IotRxShadow> {

    override fun subscribe(emitter: FlowableEmitter<IotRxShadow>) {
        val protocol = manager.protocolFactory.createShadowProtocol(emitter)
        manager.service.registerApplianceProtocol(appliance, protocol)

        // The same protocol instance is passed back, so cancelling one subscriber removes only its
        // own registration.
        emitter.setCancellable {
            manager.service.unregisterApplianceProtocol(appliance, protocol)
        }
    }
}
