/*
 * Shows a fixed list of to-be-corrected items as one block. createViewHolder inflates the block
 * layout and wraps it in a ToBeCorrectedViewHolder, and bind hands the items and the click
 * listener to that holder.
 */
package com.zensavo.cookeat.myuniverse.block.tobecorrected

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zensavo.cookeat.R
import com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter.ToBeCorrectedBlockItemBean
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick

class ToBeCorrectedBlockUi internal constructor(
    override val uniqueId: Int,
    internal val items: List<ToBeCorrectedBlockItemBean>,
    private val onAdapterItemClick: OnAdapterItemClick
) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        // Passing false inflates with the parent's layout params without attaching the view,
        // leaving that to the caller.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.view_block_to_be_corrected_creations, parent, false
        )

        return ToBeCorrectedViewHolder(itemView)
    }

    /**
     * The cast expects the holder made by createViewHolder; any other holder type throws
     * ClassCastException.
     */
    override fun bind(holder: BlockViewHolder) {
        (holder as ToBeCorrectedViewHolder).bind(items, onAdapterItemClick)
    }
}
