/*
 * Holds the data for one row, and only the type is required, so manual and empty rows can leave
 * the name, rssi and security mode at their defaults.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter

data class SelectWifiListAdapterBean(
    val type: SelectWifiListAdapter.Type,
    val name: String = "",
    val rssi: Int? = null,
    val securityMode: String = ""
)
