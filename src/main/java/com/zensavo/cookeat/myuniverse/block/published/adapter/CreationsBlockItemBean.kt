/*
 * Wraps one RecipesRecipe as an AbsAdapterModel with the type "RECIPE". It hands creating, filling
 * and recycling its row to CreationsBlockItemViewHolder.
 */
package com.zensavo.cookeat.myuniverse.block.published.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick

private const val TYPE = "RECIPE"

class CreationsBlockItemBean(@LayoutRes layoutId: Int,
                             clickListener: OnAdapterItemClick?,
                             val recipe: RecipesRecipe
) : AbsAdapterModel(layoutId, clickListener) {

    /**
     * configureViewHolder and onViewHolderRecycled cast to this holder type, so they expect
     * holders created here.
     */
    override fun initViewHolder(view: View) = CreationsBlockItemViewHolder(view)

    override fun configureViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as CreationsBlockItemViewHolder).hold(recipe)
    }

    /**
     * Cancels the row's pending image load when the row is recycled.
     */
    override fun onViewHolderRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as CreationsBlockItemViewHolder).recycle()
    }

    init {
        // Runs after the base constructor, so it overrides any type the base class set.
        mType = TYPE
    }
}
