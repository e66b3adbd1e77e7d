/*
 * Describes one news block for a block list: createViewHolder inflates the news layout into a
 * NewsBlockViewHolder that keeps the click listener, and bind later passes the news list to that
 * holder.
 */
package com.zensavo.cookeat.inspiration.block.news

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.news.adapter.NewsBlockItemsAdapter
import com.zensavo.cookeat.inspiration.block.news.adapter.NewsBlockItemsBean
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class NewsBlockUi(override val uniqueId: Int,
                  val news: List<NewsBlockItemsBean>,
                  val listener: NewsBlockItemsAdapter.OnItemClickListener): BlockUi {
    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        return NewsBlockViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.view_inspiration_news, parent, false), listener)
    }

    /**
     * The cast is unchecked, so the holder must come from a NewsBlockUi's createViewHolder or a
     * ClassCastException is thrown.
     */
    override fun bind(holder: BlockViewHolder) {
        (holder as NewsBlockViewHolder).bind(news)
    }

}
