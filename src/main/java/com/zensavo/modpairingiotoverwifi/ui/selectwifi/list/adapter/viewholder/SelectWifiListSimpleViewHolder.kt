/*
 * Plain holder for the footer row, and the adapter never binds data to it.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class SelectWifiListSimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
