/*
 * Base holder for subclasses: bind gets an item plus an optional listener for V selections, and
 * the adapter's onViewRecycled calls onRecycled.
 */
package com.zensavo.modcore.ui.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AbsRecyclerViewHolder<T, V>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(
        item: T,
        listener: OnViewHolderSelectedItemChangeListener<V>?
    )

    abstract fun onRecycled()

    interface OnViewHolderSelectedItemChangeListener<V> {
        fun onSelectedItemChanged(selectedItem: V)
    }
}
