/*
 * Holds an ssid and password pair, compared by value as a data class.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingOverWifiHotspotConfiguration(val ssid: String, val password: String)
