/*
 * Binds a scanned network row by setting the name text and feeding a WifiLevelWidget with the
 * signal strength and security mode. It also makes a tap on the row report the element to the
 * listener. The two views are looked up once, when the holder is built, and reused on every bind.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.widget.WifiLevelWidget
import com.zensavo.modpairingiotoverwifi.ui.core.widget.bean.WifiLevelData
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

/**
 * Used as the signal strength when an element has no rssi, so the widget always gets a number.
 */
private const val MIN_RSSI = -100

internal class SelectWifiListSsidViewHolder(view: View) : AbsSelectWifiListViewHolder(view) {

        /**
         * The !! makes the holder fail at construction if the inflated layout lacks either id.
         */
        private val wiFiLevel = view.findViewById<WifiLevelWidget>(R.id.wifiLevel)!!
        private val name = view.findViewById<AppCompatTextView>(R.id.name)!!

        override fun bind(
            element: SelectWifiListAdapterBean,
            listener: SelectWifiListAdapter.OnElementClickListener?
        ) {
            // The click listener is replaced on every bind so a recycled holder reports its
            // current element, not the one it showed before.
            view.setOnClickListener {
                listener?.onElementClick(element)
            }

            name.text = element.name
            wiFiLevel.setLevel(WifiLevelData(
                rssi = element.rssi ?: MIN_RSSI,
                security = element.securityMode
            ))
        }
    }
