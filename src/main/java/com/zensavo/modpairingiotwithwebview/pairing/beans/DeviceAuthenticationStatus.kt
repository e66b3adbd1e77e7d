/*
 * Lists the pairing authentication states and maps raw status strings onto them, falling back to
 * UNKNOWN.
 */
package com.zensavo.modpairingiotwithwebview.pairing.beans

enum class DeviceAuthenticationStatus {
    UNKNOWN,
    ACKNOWLEDGED,
    COMPLETED,
    FINALIZED;

    companion object {
        /**
         * The match is exact and case-sensitive, so "completed" yields UNKNOWN.
         */
        fun fromString(stringValue: String): DeviceAuthenticationStatus {
            DeviceAuthenticationStatus.values().forEach {
                if (it.name == stringValue) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
