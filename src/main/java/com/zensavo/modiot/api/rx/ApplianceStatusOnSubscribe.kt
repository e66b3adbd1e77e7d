/*
 * Streams status changes for one appliance. Each subscription creates a status protocol bound to
 * its emitter, registers it with the service, and unregisters it when the subscriber cancels.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.entity.IotApplianceStatus

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class ApplianceStatusOnSubscribe(private val manager: IotRxManager,
                                          private val appliance: IotAppliance) : FlowableOnSubscribe<IotApplianceStatus> {

    override fun subscribe(emitter: FlowableEmitter<IotApplianceStatus>) {
        val protocol = manager.protocolFactory.createStatusProtocol(emitter)
        manager.service.registerApplianceProtocol(appliance, protocol)

        // Without this, the protocol would stay registered with the service after the subscriber
        // leaves.
        emitter.setCancellable {
            manager.service.unregisterApplianceProtocol(appliance, protocol)
        }
    }
}
