/*
 * Declares the editable pairing fields that an implementation exposes.
 */
package com.zensavo.modpairingiotoverwifi.service

import com.zensavo.modpairingiotcore.appliancewificommunication.bean.CommunicationSSID

interface PairingApplianceInterface {
    var applianceNickname : String?
    var ssids: List<CommunicationSSID>
    /**
     * This is nullable, unlike ssids, which must always hold a list.
     */
    var ssidName : String?
    var wifiPassword : String?
}
