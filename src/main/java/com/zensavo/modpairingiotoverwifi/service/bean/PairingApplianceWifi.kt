/*
 * Holds the selected network name, its password and the list of offered networks.
 */
package com.zensavo.modpairingiotoverwifi.service.bean

import com.zensavo.modpairingiotcore.appliancewificommunication.bean.CommunicationSSID

/**
 * Nothing here checks that ssid appears in ssids.
 */
data class PairingApplianceWifi(var ssid: String? = null,
                                var ssids: List<CommunicationSSID> = emptyList(),
                                var password: String? = null
)
