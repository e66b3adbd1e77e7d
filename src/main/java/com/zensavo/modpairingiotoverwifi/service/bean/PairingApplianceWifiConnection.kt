/*
 * Pairs a connection flag, false by default, with the Wi-Fi details.
 */
package com.zensavo.modpairingiotoverwifi.service.bean

data class PairingApplianceWifiConnection(var isConnected: Boolean = false,
                                          var wiFi: PairingApplianceWifi = PairingApplianceWifi())
