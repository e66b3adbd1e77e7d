/*
 * Listener contract that an appliance's handler implements to receive raw topic messages, status
 * changes, shadow updates, firmware offers and errors.
 */
package com.zensavo.modiot.api

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotError

interface IotProtocol {

    fun onMessage(topic: String, message: ByteArray) {
    }

    /**
     * onError is the only member without a default body, so every implementer must provide it and
     * may skip the others.
     */
    fun onError(error: IotError)

    fun onStatusChanged(applianceStatus: IotApplianceStatus) {}

    fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {}

    fun onFirmwareAvailable(firmwareUpdate: IotFirmwareUpdate) {}
}
