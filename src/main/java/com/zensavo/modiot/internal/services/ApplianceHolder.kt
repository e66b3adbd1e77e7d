/*
 * Keeps the live state for one appliance: whether it is connected, the protocol listeners attached
 * to it, the topics it is subscribed to and the last shadow received. Listeners join through
 * addProtocol and leave through removeProtocol. The lazily built dispatcher hands callers a single
 * IotProtocol that forwards each callback to whichever listeners are in the list at that moment.
 */
package com.zensavo.modiot.internal.services

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotError
import java.util.concurrent.CopyOnWriteArrayList

internal data class ApplianceHolder(val appliance: IotAppliance) {
    var connected: Boolean = false
    /**
     * addIfAbsent keeps a protocol from being stored twice, and the copy-on-write list lets the
     * dispatcher iterate while listeners are added or removed.
     */
    val protocols = CopyOnWriteArrayList<IotProtocol>()
    val registeredTopics = mutableSetOf<String>()
    var lastShadow: IotGenericShadow? = null
    var lastShadowRaw: JsonElement? = null

    fun addProtocol(iotProtocol: IotProtocol) {
        protocols.addIfAbsent(iotProtocol)
    }

    fun removeProtocol(iotProtocol: IotProtocol) {
        protocols.remove(iotProtocol)
    }

    /**
     * Equality and hash use only the appliance, so changes to the mutable state below never alter
     * a holder's identity in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ApplianceHolder

        if (appliance != other.appliance) return false

        return true
    }

    override fun hashCode(): Int {
        return appliance.hashCode()
    }

    // Forwards every callback to all registered protocols
    val dispatcher: IotProtocol by lazy {
        object : IotProtocol {
            override fun onError(error: IotError) {
                processOnProtocols { onError(error) }
            }

            override fun onStatusChanged(applianceStatus: IotApplianceStatus) {
                processOnProtocols { onStatusChanged(applianceStatus) }
            }

            override fun onMessage(topic: String, message: ByteArray) {
                processOnProtocols { onMessage(topic, message) }
            }

            override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {
                processOnProtocols { onShadowUpdate(shadow, json) }
            }

            override fun onFirmwareAvailable(firmwareUpdate: IotFirmwareUpdate) {
                processOnProtocols { onFirmwareAvailable(firmwareUpdate) }
            }

            /**
             * Calls the action on each protocol in insertion order over a snapshot of the list, so
             * a protocol added or removed during the loop does not change this pass. An empty list
             * makes the callback do nothing, and an exception from one protocol stops the loop
             * before the remaining ones.
             */
            private fun processOnProtocols(action: IotProtocol.() -> Unit) {
                for (protocol in protocols) {
                    protocol.action()
                }
            }
        }
    }
}
