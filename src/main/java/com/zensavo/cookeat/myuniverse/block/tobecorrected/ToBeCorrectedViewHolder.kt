/*
 * Hosts a grid RecyclerView inside the block's row. The column count comes from an integer
 * resource, and one adapter is created per holder, so binding only replaces the adapter's data. A
 * span lookup widens a trailing odd item to the full row.
 */
package com.zensavo.cookeat.myuniverse.block.tobecorrected

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R
import com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter.ToBeCorrectedBlockAdapter
import com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter.ToBeCorrectedBlockItemBean
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick

class ToBeCorrectedViewHolder(itemView: View) : BlockViewHolder(itemView) {
    private val blockAdapter: ToBeCorrectedBlockAdapter = ToBeCorrectedBlockAdapter()

    init {
        val spanCount = itemView.context.resources.getInteger(
            R.integer.recipes_to_be_corrected_creations_recyclerview_column_count
        )
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_creations_list)
        val layoutManager = GridLayoutManager(itemView.context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The last item fills the whole row when the item count is odd
                override fun getSpanSize(position: Int): Int {
                    // The count is read at lookup time, so it reflects the latest setData.
                    val itemCount = blockAdapter.itemCount

                    // With spanCount 2 and 3 items, positions 0 and 1 take one column each, and
                    // position 2 takes 2, a full row; with 4 items, every position takes 1.
                    return if (position == itemCount - 1 && itemCount % 2 != 0) {
                        spanCount
                    } else
                        1
                }
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = blockAdapter
    }

    /**
     * The same adapter is reused, so each bind only replaces its items and listener.
     */
    fun bind(item: List<ToBeCorrectedBlockItemBean>, onAdapterItemClick: OnAdapterItemClick) {
        blockAdapter.setData(item, onAdapterItemClick)
    }
}
