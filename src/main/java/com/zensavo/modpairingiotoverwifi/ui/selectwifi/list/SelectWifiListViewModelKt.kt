/*
 * Initial visibility flags used by SelectWifiListViewModel; both start hidden.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list

internal const val IS_ACTION_BUTTON_VISIBLE_INIT_VALUE = false
internal const val IS_PROGRESSION_VISIBLE_INIT_VALUE = false
