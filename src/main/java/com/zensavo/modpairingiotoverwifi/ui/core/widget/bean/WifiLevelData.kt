/*
 * Immutable value pairing a signal strength reading with a security label.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.widget.bean

data class WifiLevelData(val rssi: Int, val security: String)
