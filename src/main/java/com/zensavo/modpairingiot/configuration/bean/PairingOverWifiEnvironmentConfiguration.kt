/*
 * Wraps a single dcpUrl string, which a data class compares and hashes by value.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingOverWifiEnvironmentConfiguration(val dcpUrl: String)
