/*
 * Holds the fields PairingService serializes to JSON for the ready topic.
 */
package com.zensavo.modpairingiotwithwebview.pairing.beans

data class PairingReadyBody(
    val deviceCode: String,
    val market: String,
    val lang: String,
    val country: String?,
    val apiKey: String,
    val appliance: String
)
