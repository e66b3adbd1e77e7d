/*
 * Drives DiffUtil for BlockUi lists by comparing uniqueId alone.
 */
package com.zensavo.cookeat.uiblock.block

import androidx.recyclerview.widget.DiffUtil

internal object BlockUi2DiffCallback : DiffUtil.ItemCallback<BlockUi>() {
    override fun areItemsTheSame(first: BlockUi, second: BlockUi): Boolean {
        return first.uniqueId == second.uniqueId
    }

    /**
     * Contents are judged by uniqueId too, so a change inside a block whose id stays the same
     * yields no change update.
     */
    override fun areContentsTheSame(first: BlockUi, second: BlockUi): Boolean {
        return first.uniqueId == second.uniqueId
    }
}
