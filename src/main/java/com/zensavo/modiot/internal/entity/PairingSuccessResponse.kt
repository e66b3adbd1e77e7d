package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills type from the JSON field named appliance.
 */
data class PairingSuccessResponse(@SerializedName("appliance") val type: String, private val iot: Iot) {
    data class Iot(val functionalId: String)

    // Shortcut to the IoT functional id
    val serial get() = iot.functionalId
}
