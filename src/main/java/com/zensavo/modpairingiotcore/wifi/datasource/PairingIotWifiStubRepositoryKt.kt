package com.zensavo.modpairingiotcore.wifi.datasource

/**
 * Fake SSID wifi name. Used to simulate a connected Wifi.
 *
 */
const val FAKE_SSID_NAME = "LIVEBOX_MICKY_MINAJ"
