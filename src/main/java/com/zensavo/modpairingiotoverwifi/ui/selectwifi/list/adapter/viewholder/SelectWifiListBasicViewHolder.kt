/*
 * Binds a row that displays no element data: it only makes a tap on the whole row report the bound
 * element to the listener, and with a null listener the tap does nothing. The adapter uses it for
 * MANUAL and EMPTY rows.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

internal class SelectWifiListBasicViewHolder(view: View) : AbsSelectWifiListViewHolder(view) {

    override fun bind(
        element: SelectWifiListAdapterBean,
        listener: SelectWifiListAdapter.OnElementClickListener?
    ) {
        view.setOnClickListener {
            listener?.onElementClick(element)
        }
    }
}
