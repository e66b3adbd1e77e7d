/*
 * Groups apiKey, market, language, brand and applicationName; dcpUrl is optional and is null when
 * omitted.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingEnvironmentConfiguration(
        val apiKey: String,
        val market: String,
        val language: String,
        val brand: String,
        val applicationName: String,
        val dcpUrl: String? = null)
