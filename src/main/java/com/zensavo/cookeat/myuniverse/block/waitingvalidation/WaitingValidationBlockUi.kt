/*
 * Holds the waiting-recipe count and connects it to a view. createViewHolder inflates the layout
 * into a WaitingValidationViewHolder, and bind hands the count to that holder.
 */
package com.zensavo.cookeat.myuniverse.block.waitingvalidation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class WaitingValidationBlockUi(override val uniqueId: Int,
                               internal val item: Int) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_creations_waiting_validation, parent, false)
        return WaitingValidationViewHolder(view)
    }

    override fun bind(holder: BlockViewHolder) {
        // The cast assumes bind only receives holders made by createViewHolder; any other holder
        // type throws ClassCastException.
        val vh = holder as WaitingValidationViewHolder
        vh.bind(item)
    }
}
