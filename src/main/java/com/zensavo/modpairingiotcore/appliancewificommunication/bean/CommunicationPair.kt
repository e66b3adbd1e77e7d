/*
 * Gson model of a pairing reply: device_code string and integer status from JSON.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.bean

import com.google.gson.annotations.SerializedName

data class CommunicationPair(
    @SerializedName("device_code")
    val deviceCode : String,
    @SerializedName("status")
    val status: Int
)
