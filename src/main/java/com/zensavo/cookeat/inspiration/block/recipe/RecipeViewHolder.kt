/*
 * Shows a titled horizontal list of recipe tiles; the title, adapter, listener and layout manager
 * are set once when the holder is built, and each bind only replaces the adapter's items.
 */
package com.zensavo.cookeat.inspiration.block.recipe

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.recipe.adapter.RecipesBlockItemAdapter
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick

class RecipeViewHolder(itemView: View, @StringRes blockTitle: Int, listener: OnAdapterItemClick) : BlockViewHolder(itemView) {
    private val adapter: RecipesBlockItemAdapter

    init {
        adapter = RecipesBlockItemAdapter().also { it.setOnItemClickListener(listener) }
        // blockTitle must be a valid string resource id, and it is resolved only once, here.
        itemView.findViewById<TextView>(R.id.tv_title).text = itemView.context.getString(blockTitle)
        itemView.findViewById<RecyclerView>(R.id.rv_recipe_items).apply{
            // The qualified this picks the holder's adapter field, not the RecyclerView's own
            // adapter property that is in scope inside apply.
            adapter = this@RecipeViewHolder.adapter
            layoutManager = LinearLayoutManager(itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false)
        }
    }

    fun bind(items: List<AbsAdapterModel>) {
        adapter.setItems(items)
    }
}
