/*
 * Shows a list of recipe rows, each built from the item_recipes layout and filled by
 * CreationsBlockItemViewHolder. setItems replaces the whole list and redraws every row, and
 * onBindViewHolder fills a row only when its item is a CreationsBlockItemBean.
 */
package com.zensavo.cookeat.myuniverse.block.published.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel

class CreationsBlockItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setItems empties it and refills it, so getItems returns this
     * same list with the new contents.
     */
    private val items: MutableList<AbsAdapterModel> = mutableListOf()

    /**
     * Allows to update data and refresh the list
     */
    fun setItems(list: List<AbsAdapterModel>) {
        items.clear()
        items.addAll(list)
        // No diff is computed, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    /**
     * Get current items
     */
    fun getItems(): List<AbsAdapterModel> = items

    /**
     * viewType is ignored: every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreationsBlockItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_recipes, parent, false)
        return CreationsBlockItemViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A row whose item is not a CreationsBlockItemBean is left with whatever it showed before.
        if (item is CreationsBlockItemBean) {
            (holder as CreationsBlockItemViewHolder).hold(item.recipe)
        }
    }
}
