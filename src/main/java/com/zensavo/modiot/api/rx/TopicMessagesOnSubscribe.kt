/*
 * Streams messages from one topic as a Flowable. A message protocol bound to the emitter receives
 * every topic message.
 */
package com.zensavo.modiot.api.rx

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class TopicMessagesOnSubscribe(private val manager: IotRxManager,
                                        private val topic: String) : FlowableOnSubscribe<IotRxMessage> {

    override fun subscribe(emitter: FlowableEmitter<IotRxMessage>) {
        val protocol = manager.protocolFactory.createMessageProtocol(emitter)
        // Each received topic and payload is passed to the protocol, which feeds the emitter.
        manager.service.subscribeToTopic(topic) { receivedTopic, data ->
            protocol.onMessage(receivedTopic, data)
        }

        // Cancelling unsubscribes by topic name alone.
        emitter.setCancellable {
            manager.service.unsubscribeFromTopic(topic)
        }
    }
}
