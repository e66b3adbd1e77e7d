/*
 * Row data for one tip: an image resource id and its instruction text.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean

data class ConnectionErrorTipsAdapterBean(val imageResId: Int, val instruction: String)
