/*
 * Holds five read-only strings: device code, two tokens, appliance and name.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans

data class FinalizePairingBody(

    val deviceCode: String,

    val openIdToken: String,

    val accessToken: String,

    val appliance: String,

    val name: String
)
