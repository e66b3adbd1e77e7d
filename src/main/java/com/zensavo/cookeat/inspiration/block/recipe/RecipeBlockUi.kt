/*
 * Describes one recipe block with its title resource, items and click listener: createViewHolder
 * builds a RecipeViewHolder with the title and listener, and bind only supplies the items.
 */
package com.zensavo.cookeat.inspiration.block.recipe

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick

class RecipeBlockUi(
    override val uniqueId: Int,
    private val title: Int,
    internal val items: List<AbsAdapterModel>, private val listener: OnAdapterItemClick
) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        return RecipeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_inspiration_recipe, parent, false), title, listener)
    }

    /**
     * The cast is unchecked, so the holder must come from a RecipeBlockUi's createViewHolder.
     */
    override fun bind(holder: BlockViewHolder) {
        (holder as RecipeViewHolder).bind(items)
    }

}
