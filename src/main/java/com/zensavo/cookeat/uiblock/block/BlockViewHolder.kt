/*
 * Base RecyclerView holder type that BlockUi creates and binds.
 */
package com.zensavo.cookeat.uiblock.block

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
