/*
 * Builds a SubscribeStatusTopicResponse from a status-topic JSON object and reads each field
 * leniently. A missing string field becomes an empty string and a missing errorCode becomes 0. The
 * first constructor argument is not read from the JSON but derived from errorCode, and the status
 * string is mapped through SubscribeStatus.getEnumFromType.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.SubscribeStatus
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.SubscribeStatusTopicResponse
import java.lang.reflect.Type

class SubscribeStatusResponseJsonDeserializer : JsonDeserializer<SubscribeStatusTopicResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SubscribeStatusTopicResponse {

        // asJsonObject throws if the payload is not a JSON object, such as an array or a bare
        // string.
        val jsonObject = json.asJsonObject

        val errorCode = jsonObject.getIntOnJson("errorCode")
        val deviceCode = jsonObject.getStringOnJson("deviceCode")
        val thingType = jsonObject.getStringOnJson("thingType")
        val serialNumber = jsonObject.getStringOnJson("serialNumber")
        val accountId = jsonObject.getStringOnJson("accountId")
        val status = jsonObject.getStringOnJson("status")
        val message = jsonObject.getStringOnJson("message")

        // Example: errorCode 3 gives true and code 3; a payload without errorCode gives false and
        // 0.
        return SubscribeStatusTopicResponse(
            errorCode != 0,
            deviceCode,
            thingType,
            serialNumber,
            accountId,
            SubscribeStatus.getEnumFromType(status),
            errorCode,
            message
        )
    }

    /**
     * Only a missing key yields the empty string; a key that is present must hold a value that
     * asString accepts.
     */
    private fun JsonObject.getStringOnJson(fieldName: String): String = get(fieldName).run {
        if (this != null) {
            asString ?: ""
        } else ""
    }

    /**
     * asInt also accepts numeric strings such as "5", while a non-numeric value throws
     * NumberFormatException.
     */
    private fun JsonObject.getIntOnJson(fieldName: String): Int = get(fieldName).run {
        if (this != null) {
            asInt
        } else 0
    }
}
