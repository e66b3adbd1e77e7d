/*
 * One scanned network: SSID, channel kept as text, integer rssi, and security_mode mapped to
 * securityMode.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.bean

import com.google.gson.annotations.SerializedName

data class CommunicationSSID(
    val ssid: String,
    val channel: String,
    val rssi: Int,
    @SerializedName("security_mode")
    val securityMode:String
)
