/*
 * Carries the fields that PairingService serializes to JSON and publishes on the finalize topic.
 */
package com.zensavo.modpairingiotwithwebview.pairing.beans

data class PairingFinalizeBody(
    val deviceCode: String,
    val openIdToken: String,
    val accessToken: String,
    val apiKey: String,
    val market: String,
    val lang: String,
    val appliance: String,
    val name: String,
    val identifier: DeviceIdentifier?
)
