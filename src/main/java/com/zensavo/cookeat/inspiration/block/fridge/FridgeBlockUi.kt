/*
 * Describes how the fridge block is shown: createViewHolder inflates the fridge layout into a
 * FridgeViewHolder, and bind attaches the stored click listener to its button.
 */
package com.zensavo.cookeat.inspiration.block.fridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class FridgeBlockUi(override val uniqueId: Int, private val listener: View.OnClickListener) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        // With attachToRoot false, parent supplies layout params but the caller attaches the view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_inspiration_fridge, parent, false)
        return FridgeViewHolder(view)
    }

    override fun bind(holder: BlockViewHolder) {
        (holder as FridgeViewHolder).listen(listener)
    }
}
