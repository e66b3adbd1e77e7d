/*
 * Feeds a RecyclerView with ToBeCorrectedBlockItemBean entries, each shown as either an
 * edit-recipe card or a create-recipe card. setData replaces the list and stores the click
 * listener. getItemViewType maps each item's type string to a view-type code, onCreateViewHolder
 * inflates the matching TYPE layout, and onBindViewHolder passes the item and listener to
 * ToBeCorrectedBlockItemViewHolder.
 */
package com.zensavo.cookeat.myuniverse.block.tobecorrected.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.recipes.adapter.OnAdapterItemClick

class ToBeCorrectedBlockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder accepts only these two and
     * throws for anything else.
     */
    companion object {
        const val RECIPE_VIEW = 1
        const val UGC_CREATION_VIEW = 2
    }

    private val items = mutableListOf<ToBeCorrectedBlockItemBean>()
    /**
     * Read on every bind, so setData must have run first, since reading an unassigned lateinit
     * property throws.
     */
    private lateinit var onItemClickListener: OnAdapterItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RECIPE_VIEW -> {
                val view = LayoutInflater.from(parent.context).inflate(ToBeCorrectedBlockItemBean.TYPE.EDIT_RECIPE.layoutId, parent, false)
                ToBeCorrectedBlockItemViewHolder(view)
            }
            UGC_CREATION_VIEW -> {
                val view = LayoutInflater.from(parent.context).inflate(ToBeCorrectedBlockItemBean.TYPE.CREATE_RECIPE.layoutId, parent, false)
                ToBeCorrectedBlockItemViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unexpected view type requested: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: AbsAdapterModel? = items[position]
        if (null != item) {
            // Also stored on the item itself, because the bean's configureViewHolder binds with
            // the item's own clickListener.
            item.clickListener = onItemClickListener
            if (holder is ToBeCorrectedBlockItemViewHolder && item is ToBeCorrectedBlockItemBean) {
                holder.bind(item, onItemClickListener)
            }
        }
    }

    /**
     * A type string that matches neither TYPE name falls back to the default view type 0, which
     * onCreateViewHolder rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            ToBeCorrectedBlockItemBean.TYPE.EDIT_RECIPE.name -> RECIPE_VIEW
            ToBeCorrectedBlockItemBean.TYPE.CREATE_RECIPE.name -> UGC_CREATION_VIEW
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Swaps in the whole list and asks for a full rebind rather than per-item change notices.
     */
    fun setData(newItems: List<ToBeCorrectedBlockItemBean>, listener: OnAdapterItemClick) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
        onItemClickListener = listener
    }
}
