package com.zensavo.modpairingiotoverwifi.hotspot

/**
 * Credentials of the Wi-Fi network the appliance opens while in pairing mode; the phone joins it
 * to hand the appliance the home network's credentials.
 */
interface HotspotInterface {
    /**
     * Both are var, so any holder of the interface can replace them.
     */
    var ssid: String
    var password: String
}
