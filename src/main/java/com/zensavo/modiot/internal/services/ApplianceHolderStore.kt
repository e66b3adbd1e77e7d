/*
 * Maps each appliance's assetId to one ApplianceHolder and exposes that holder's listeners,
 * connection flag, topics and last shadow. Methods that write state or fetch the dispatcher create
 * the holder on first use through getOrCreate. Lookups such as lastShadow, protocols and
 * unregister return null or do nothing for an unknown assetId. disconnect resets topics, the
 * connected flag and the cached shadow but keeps the listeners, so they still receive callbacks
 * after the next connect.
 */
package com.zensavo.modiot.internal.services

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.internal.di.IotSdkScope
import javax.inject.Inject

@IotSdkScope
internal class ApplianceHolderStore @Inject constructor() {

    private val holders = mutableMapOf<String, ApplianceHolder>()

    fun protocols(appliance: IotAppliance): Set<IotProtocol>? {
        return holders[appliance.assetId]?.protocols?.toSet()
    }

    fun register(appliance: IotAppliance, protocol: IotProtocol) {
        getOrCreate(appliance).addProtocol(protocol)
    }

    fun unregister(appliance: IotAppliance, protocol: IotProtocol) {
        holders[appliance.assetId]?.removeProtocol(protocol)
    }

    fun connect(appliance: IotAppliance) {
        getOrCreate(appliance).connected = true
    }

    fun disconnect(appliance: IotAppliance) {
        holders[appliance.assetId]?.let { hldr ->
            hldr.registeredTopics.clear()
            hldr.connected = false
            hldr.lastShadow = null
            hldr.lastShadowRaw = null
        }
    }

    fun registeredTopics(appliance: IotAppliance): List<String> {
        return getOrCreate(appliance).registeredTopics.toList()
    }

    fun subscribed(appliance: IotAppliance, topic: String) {
        getOrCreate(appliance).registeredTopics.add(topic)
    }

    fun unsubscribed(appliance: IotAppliance, topic: String) {
        getOrCreate(appliance).registeredTopics.remove(topic)
    }

    fun recordShadow(appliance: IotAppliance, newShadow: IotGenericShadow, json: JsonElement) {
        getOrCreate(appliance).apply {
            lastShadow = newShadow
            lastShadowRaw = json
        }
    }

    fun lastShadow(appliance: IotAppliance): IotGenericShadow? {
        return holders[appliance.assetId]?.lastShadow
    }

    fun lastShadowRaw(appliance: IotAppliance): JsonElement? {
        return holders[appliance.assetId]?.lastShadowRaw
    }

    fun shadowStatusHasChanged(appliance: IotAppliance, newShadow: IotGenericShadow): Boolean {
        // No holder or no cached shadow yields true; otherwise only the reported connected flag is
        // compared, so an old true and a new false gives true, and true with true gives false.
        return holders[appliance.assetId]?.let { hldr ->
            hldr.lastShadow?.let { oldShadow ->
                oldShadow.state.reported.status.connected != newShadow.state.reported.status.connected
            }
        } ?: true
    }

    fun dispatcher(appliance: IotAppliance): IotProtocol {
        return getOrCreate(appliance).dispatcher
    }

    fun clear() {
        holders.clear()
    }

    /**
     * True when no holder is connected, which includes an empty map or holders that were all
     * disconnected but never removed.
     */
    fun isEmpty(): Boolean = holders.values.none { it.connected }

    private fun getOrCreate(appliance: IotAppliance): ApplianceHolder {
        // Keyed by assetId, so a later appliance object with the same assetId reuses the holder
        // built for the first one.
        return holders.getOrPut(appliance.assetId) { ApplianceHolder(appliance) }
    }
}
