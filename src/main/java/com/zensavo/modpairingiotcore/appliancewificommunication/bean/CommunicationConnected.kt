/*
 * Gson model for a connected reply, read from the JSON status key.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.bean

import com.google.gson.annotations.SerializedName

data class CommunicationConnected(
    @SerializedName("status")
    val status: Int
)
