/*
 * Root pairing record; its defaults give no nickname and a disconnected, empty Wi-Fi connection.
 */
package com.zensavo.modpairingiotoverwifi.service.bean

data class PairingAppliance(var nickname: String? = null, var wiFiConnection: PairingApplianceWifiConnection = PairingApplianceWifiConnection())
