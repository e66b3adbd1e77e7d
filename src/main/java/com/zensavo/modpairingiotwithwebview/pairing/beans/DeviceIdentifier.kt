/*
 * Identifies a device by a functional id together with a source system value.
 */
package com.zensavo.modpairingiotwithwebview.pairing.beans

data class DeviceIdentifier(
    val functionalId: String,
    val sourceSystem: String
)
