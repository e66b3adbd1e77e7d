/*
 * Plain holder of baseUrl and functionalId; it is not a data class, so equality is by identity.
 */
package com.zensavo.modpairingiot.configuration.bean

class PairingWebViewConfiguration(val baseUrl: String, val functionalId: String)
