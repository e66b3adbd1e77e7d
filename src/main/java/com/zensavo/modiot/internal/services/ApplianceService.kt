package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.ApplianceUnregistered
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import javax.inject.Inject

@IotSdkScope
internal class ApplianceService @Inject constructor(
    private val mqttWrapper: MqttWrapper,
    private val shadowService: ShadowService,
    private val applianceHolderStore: ApplianceHolderStore
) {

    /**
     * Connects an appliance.
     *
     * 1. subscribes to all the topics of the appliance: [appliance.topics]
     * 2. subscribes to shadow delta & firmware availability topics
     * 3. requests the current shadow
     *
     * This methods keeps trace of the request for the disconnection
     *
     * @param appliance
     */
    fun connect(appliance: IotAppliance) {
        // The same dispatcher receives topic messages, shadow updates and firmware notices, so
        // every registered protocol sees them in one place.
        val dispatcher = applianceHolderStore.dispatcher(appliance)

        // Each topic is recorded as subscribed so that unregisterAppliance can unsubscribe it
        // again later.
        appliance.topics.forEach {
            mqttWrapper.subscribe(it, AWSIotMqttQos.QOS0, dispatcher::onMessage)
            applianceHolderStore.subscribed(appliance, it)
        }

        shadowService.register(
            appliance,
            AWSIotMqttQos.QOS0,
            appliance.onShadowUpdate(dispatcher),
            dispatcher::onFirmwareAvailable
        )

        // The shadow is requested only after the delta subscription is in place, so a change
        // arriving between the two steps is not lost.
        shadowService.requestShadow(appliance, dispatcher, AWSIotMqttQos.QOS0)

        // The appliance is marked connected only once every subscription and the shadow request
        // have been issued.
        applianceHolderStore.connect(appliance)
    }

    /**
     * Register an [IotProtocol] and sends it the current shadow if the appliance already connected
     *
     * @param appliance
     * @param protocol
     */
    fun register(appliance: IotAppliance, protocol: IotProtocol) {
        applianceHolderStore.register(appliance, protocol)

        // Both cached values are null until a first shadow has been recorded, and then toStatus
        // reports ApplianceUnregistered.
        val lastShadow = applianceHolderStore.lastShadow(appliance)
        val lastRawShadow = applianceHolderStore.lastShadowRaw(appliance)
        // The status is always sent, even with no cached shadow, so a new protocol starts from a
        // known state.
        protocol.onStatusChanged(lastShadow.toStatus())
        if (lastRawShadow != null && lastShadow != null) {
            protocol.onShadowUpdate(lastShadow, lastRawShadow)
            lastShadow.onNewVersion(protocol::onFirmwareAvailable)
        }
        // The cached shadow may be stale, so a fresh one is requested on each registration.
        shadowService.requestShadow(appliance, applianceHolderStore.dispatcher(appliance), AWSIotMqttQos.QOS0) // refresh the shadow
    }

    /**
     * Unregister an [IotProtocol]
     *
     * @param appliance
     * @param protocol
     */
    fun unregisterProtocol(appliance: IotAppliance, protocol: IotProtocol) {
        applianceHolderStore.unregister(appliance, protocol)
    }

    /**
     * Unregister all [IotProtocol] and disconnect the appliance. This method not unregisters the [IotListener]
     *
     * 1. Notify each [IotProtocol] that the appliance is unregistered
     * 2. Unsubscribe topics associated to the appliance
     *
     * @param appliance
     */
    fun unregisterAppliance(appliance: IotAppliance) {
        // The static topics are unsubscribed first, then any subscribed topics still tracked by
        // the store, before the store forgets the appliance.
        appliance.topics.forEach { mqttWrapper.unsubscribe(it) }
        shadowService.unregister(appliance)

        // Protocols are told before disconnect, because disconnect drops the store entry that
        // lists them.
        applianceHolderStore.protocols(appliance)
            ?.forEach { it.onStatusChanged(ApplianceUnregistered) }

        applianceHolderStore.registeredTopics(appliance)?.forEach { mqttWrapper.unsubscribe(it) }

        applianceHolderStore.disconnect(appliance)
    }

    /**
     * Subscribe a single topic
     *
     * @param appliance
     * @param topic
     */
    fun subscribe(appliance: IotAppliance, topic: String) {
        // A topic is subscribed only if the store does not already track it.
        if (topic !in applianceHolderStore.registeredTopics(appliance)) {
            val dispatcher = applianceHolderStore.dispatcher(appliance)
            mqttWrapper.subscribe(topic, AWSIotMqttQos.QOS0, dispatcher::onMessage)
            applianceHolderStore.subscribed(appliance, topic)
        }
    }

    /**
     * Unsubscribe a single topic
     *
     * @param appliance
     * @param topic
     */
    fun unsubscribe(appliance: IotAppliance, topic: String) {
        mqttWrapper.unsubscribe(topic)
        applianceHolderStore.unsubscribed(appliance, topic)
    }

    fun clear() {
        applianceHolderStore.clear()
    }

    private fun IotAppliance.onShadowUpdate(protocol: IotProtocol): ((IotGenericShadow, JsonElement) -> Unit) =
        { newShadow, rawShadow ->
            if (applianceHolderStore.shadowStatusHasChanged(this, newShadow))
                protocol.onStatusChanged(newShadow.toStatus())
            applianceHolderStore.recordShadow(this, newShadow, rawShadow)
            protocol.onShadowUpdate(newShadow, rawShadow)
        }
}
