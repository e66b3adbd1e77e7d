/*
 * Gson model for a connect reply holding only an integer status.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.bean

import com.google.gson.annotations.SerializedName

data class CommunicationConnect(
    @SerializedName("status")
    val status: Int
)
