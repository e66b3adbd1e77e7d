/*
 * Base for holders that show a SelectWifiListAdapterBean, because
 * SelectWifiListAdapter.onBindViewHolder calls bind only on holders of this type and passes the
 * adapter's listener, which may be null.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

internal abstract class AbsSelectWifiListViewHolder(val view: View) :
    RecyclerView.ViewHolder(view) {

    abstract fun bind(
        element: SelectWifiListAdapterBean,
        listener: SelectWifiListAdapter.OnElementClickListener?
    )
}
