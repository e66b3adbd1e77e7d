/*
 * Exposes a PairingAppliance through the pairing interface by copying its nickname and Wi-Fi
 * values once, at construction.
 */
package com.zensavo.modpairingiotoverwifi.service

import com.zensavo.modpairingiotoverwifi.service.bean.PairingAppliance

class PairingApplianceService(private val pairingAppliance: PairingAppliance) : PairingApplianceInterface {
    override var applianceNickname: String? = pairingAppliance.nickname
    /**
     * Assigning new values to these properties leaves the fields of pairingAppliance unchanged.
     */
    override var ssids = pairingAppliance.wiFiConnection.wiFi.ssids
    override var ssidName: String? = pairingAppliance.wiFiConnection.wiFi.ssid
    override var wifiPassword: String? = pairingAppliance.wiFiConnection.wiFi.password

}
