/*
 * Shows news items in a horizontal RecyclerView inside the block view, using one adapter per
 * holder that is given the click listener and the items on each bind.
 */
package com.zensavo.cookeat.inspiration.block.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.news.adapter.NewsBlockItemsAdapter
import com.zensavo.cookeat.inspiration.block.news.adapter.NewsBlockItemsBean
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class NewsBlockViewHolder(itemView: View, private val clickListener: NewsBlockItemsAdapter.OnItemClickListener): BlockViewHolder(itemView) {
    private val adapter = NewsBlockItemsAdapter()
    private val recyclerView: RecyclerView

    init {
        recyclerView = itemView.findViewById(R.id.rv_block_news)
    }

    /**
     * Each call reattaches the same adapter, replaces the layout manager with a new horizontal one
     * and sets the listener again before pushing the new items.
     */
    fun bind(news: List<NewsBlockItemsBean>) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        adapter.setOnItemClickListener(clickListener)
        adapter.setItems(news)
    }

}
