/*
 * Holds five read-only strings: device code, language, market, API key, appliance.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans

data class PublishStatusReadyBody(
    val deviceCode: String,
    val lang: String,
    val market: String,
    val apiKey: String,
    val appliance: String
)
