/*
 * Holds its own mutable copy of the items and feeds them to a RecyclerView. Each item's view type
 * is the layout id returned by getLayoutId, which onCreateViewHolder inflates and passes to
 * getViewHolder. Binding hands the item and the constructor's optional listener to the holder's
 * bind, and recycling forwards to the holder's onRecycled.
 */
package com.zensavo.modcore.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AbsRecyclerViewAdapter<T, U : AbsRecyclerViewHolder<T, V>, V>(
    private val listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<V>? = null
) : RecyclerView.Adapter<U>() {

    private var items: MutableList<T> = arrayListOf()

    fun setItems(items: List<T>) {
        // Copying means later changes to the caller's list don't reach the adapter, and the whole
        // list is redrawn because no diff is computed.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int) {
        // A position outside 0 until size makes removeAt throw before any notification is sent.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Returns a copy, so callers can't change the backing list without the adapter being notified.
     */
    fun getItems(): List<T> = items.toList()

    // The view type is the layout resource id to inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return getViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: U, position: Int) {
        bindViewHolder(holder, items[position])
    }

    override fun onViewRecycled(holder: U) {
        holder.onRecycled()
    }

    override fun getItemViewType(position: Int): Int =
        getLayoutId(position, items[position])

    override fun getItemCount(): Int = items.size

    abstract fun getViewHolder(view: View, viewType: Int): U

    open fun bindViewHolder(holder: U, element: T) {
        holder.bind(element, listener)
    }

    abstract fun getLayoutId(position: Int, obj: T): Int
}
