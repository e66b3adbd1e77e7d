/*
 * Renders ConfigurableItem entries as RecyclerView rows, each showing a name, a current value and
 * an overridden marker, and passes row taps to the listener given at construction. The adapter
 * keeps its own list, filled through clearItems and addItems. Neither of these notifies the
 * RecyclerView, so the caller must call notifyDataSetChanged afterwards, as ConfigurationFragment
 * does.
 */
package com.zensavo.cookeat.feature.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem

class ConfigurationAdapter(private val mOnConfigurableItemClickListener: OnConfigurableItemClickListener) : RecyclerView.Adapter<ConfigurationAdapter.ViewHolderConfiguration>() {

    private val mItemViews: MutableList<ConfigurableItem> = ArrayList()

    inner class ViewHolderConfiguration(v: View) : RecyclerView.ViewHolder(v) {
        private val tvItemOverride: TextView = v.findViewById(R.id.tv_item_overridden)
        private val tvItemName: TextView = v.findViewById(R.id.tv_item_name)
        private val tvItemValue: TextView = v.findViewById(R.id.tv_item_value)

        fun bind(configurableItem: ConfigurableItem, onConfigurableItemClickListener: OnConfigurableItemClickListener) {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows rather than the one it showed before.
            itemView.setOnClickListener {
                onConfigurableItemClickListener.onConfigurableItemClick(configurableItem)
            }

            if (configurableItem.isOverridden) {
                tvItemOverride.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so names line up whether or
                // not an item is overridden.
                tvItemOverride.visibility = View.INVISIBLE
            }
            tvItemName.text = configurableItem.name
            tvItemValue.text = configurableItem.currentValue
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderConfiguration {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_configurable_item, parent, false)
        return ViewHolderConfiguration(v)
    }

    override fun onBindViewHolder(holder: ViewHolderConfiguration, position: Int) {
        holder.bind(mItemViews[position], mOnConfigurableItemClickListener)
    }

    override fun getItemCount() = mItemViews.size

    fun clearItems() = mItemViews.clear()

    fun addItems(itemViews: List<ConfigurableItem>) {
        mItemViews.addAll(itemViews)
    }
}
