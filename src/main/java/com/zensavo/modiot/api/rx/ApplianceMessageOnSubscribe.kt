/*
 * Streams raw messages for one appliance as a Flowable. On each subscription the manager's
 * protocol factory builds a message protocol wired to that subscriber's emitter, and the protocol
 * is then registered with the service for the appliance.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modcore.model.iot.IotAppliance

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class ApplianceMessageOnSubscribe(val manager: IotRxManager,
                                           val appliance: IotAppliance) : FlowableOnSubscribe<IotRxMessage> {

    override fun subscribe(emitter: FlowableEmitter<IotRxMessage>) {
        // The protocol is bound to this emitter, so each subscriber gets its own protocol
        // instance.
        val protocol = manager.protocolFactory.createMessageProtocol(emitter)
        manager.service.registerApplianceProtocol(appliance, protocol)

        // Cancelling the subscriber unregisters this protocol through
        // UnregisterApplianceMessageProtocol, so each subscription owns exactly one
        // registration.
        emitter.setCancellable(UnregisterApplianceMessageProtocol(this, protocol))
    }
}
