/*
 * Describes one list block: a stable id, an optional view holder factory and a binder.
 */
package com.zensavo.cookeat.uiblock.block

import android.view.ViewGroup

interface BlockUi {
    val uniqueId: Int
    fun createViewHolder(parent: ViewGroup): BlockViewHolder?
    fun bind(holder: BlockViewHolder)
}
