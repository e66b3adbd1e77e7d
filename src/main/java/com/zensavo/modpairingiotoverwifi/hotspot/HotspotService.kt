/*
 * Holds hotspot credentials; reading ssid or password before assigning them throws
 * UninitializedPropertyAccessException.
 */
package com.zensavo.modpairingiotoverwifi.hotspot

class HotspotService : HotspotInterface {
    override lateinit var ssid: String
    override lateinit var password: String
}
