/*
 * Describes how the published block is drawn: createViewHolder inflates the creations list layout
 * into a PublishedViewHolder, and bind hands that holder this block's items and navigation
 * listener.
 */
package com.zensavo.cookeat.myuniverse.block.published

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel

class PublishedBlockUi(override val uniqueId: Int,
                       val items: List<AbsAdapterModel>,
                       private val onGoToActivityListener: OnGoToActivityListener)
    : BlockUi {
    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_creations_list, parent, false)
        return PublishedViewHolder(view)
    }

    /**
     * The cast requires a holder made by createViewHolder; a holder of any other type throws a
     * ClassCastException.
     */
    override fun bind(holder: BlockViewHolder) = with(holder as PublishedViewHolder) {
        bind(items, onGoToActivityListener)
    }
}
