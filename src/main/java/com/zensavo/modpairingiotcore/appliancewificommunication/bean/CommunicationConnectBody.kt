/*
 * Carries the SSID and password of the network to connect to.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.bean

data class CommunicationConnectBody(
    val ssid: String,
    val password: String
)
