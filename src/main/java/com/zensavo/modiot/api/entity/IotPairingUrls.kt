/*
 * Immutable value grouping the pairing, approved and canceled strings, compared by content.
 */
package com.zensavo.modiot.api.entity

data class IotPairingUrls(
        val pairing: String,
        val approved: String,
        val canceled: String
)
