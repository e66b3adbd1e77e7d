/*
 * Pairing request body; Gson writes hostName under the host_name JSON key.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.bean

import com.google.gson.annotations.SerializedName

data class CommunicationPairBody(
    @SerializedName("host_name")
    val hostName: String
)
