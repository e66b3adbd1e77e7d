/*
 * Feeds a RecyclerView with tip rows, each made of an image resource and instruction text.
 * setElements replaces the whole list and triggers a full rebind. onCreateViewHolder inflates one
 * row layout, and onBindViewHolder passes the item at that position to the view holder.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.viewholder.ConnectionErrorTipsViewHolder

internal class ConnectionErrorTipsAdapter : RecyclerView.Adapter<ConnectionErrorTipsViewHolder>() {

    private var elementsList: List<ConnectionErrorTipsAdapterBean> = ArrayList()

    fun setElements(newElements: List<ConnectionErrorTipsAdapterBean>) {
        elementsList = newElements
        // No per-item diff is computed, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionErrorTipsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.viewholder_connection_error_wifi_item,
            parent,
            false
        )
        return ConnectionErrorTipsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ConnectionErrorTipsViewHolder, position: Int) {
        viewHolder.bind(elementsList[position])
    }

    override fun getItemCount(): Int {
        return elementsList.size
    }

    /**
     * A constant zero puts every row in one shared recycling pool.
     */
    override fun getItemViewType(position: Int) = 0
}
