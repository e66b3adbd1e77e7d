/*
 * Sends a text payload to a topic as a Completable. The send starts on subscription, and its
 * result completes or errors the subscriber.
 */
package com.zensavo.modiot.api.rx

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class SendStringOnSubscribe(private val manager: IotRxManager,
                                     private val topic: String,
                                     private val message: String,
                                     private val qos: AWSIotMqttQos) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // The service reports the outcome through this callback. emitFromResult receives it with
        // the emitter and the failure text. No cancellable is set, so disposing does not reach the
        // service.
        manager.service.send(topic, message, qos) {
            manager.emitFromResult(it, emitter, "Error while trying to send a message")
        }
    }
}
