/*
 * Carries a device authentication status reply and converts its raw status text to the enum.
 */
package com.zensavo.modpairingiotwithwebview.pairing.beans

data class DeviceAuthenticationStatusResponse(
    val deviceCode: String,
    val thingType: String,
    val serialNumber: String,
    val accountId: String,
    val status: String
) {
    /**
     * Recomputed on each read, and an unrecognised status gives UNKNOWN.
     */
    val deviceAuthenticationStatus
        get() = DeviceAuthenticationStatus.fromString(status)
}
