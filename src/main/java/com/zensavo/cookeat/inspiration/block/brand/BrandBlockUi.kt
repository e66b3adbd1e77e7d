/*
 * Describes how a brand block is shown: createViewHolder inflates the brand layout into a
 * BrandViewHolder, and bind passes the stored brand key to that holder.
 */
package com.zensavo.cookeat.inspiration.block.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class BrandBlockUi(override val uniqueId: Int, private val brand: String) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        val viewHolder = BrandViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_inspiration_brand, parent, false))
        return viewHolder
    }

    override fun bind(holder: BlockViewHolder) {
        // Throws ClassCastException unless the holder was created by createViewHolder here.
        val brandViewHolder = holder as BrandViewHolder
        brandViewHolder.bind(brand)
    }
}
