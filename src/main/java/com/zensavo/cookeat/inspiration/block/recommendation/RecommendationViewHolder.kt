/*
 * Hosts a horizontal list of recommendation tiles inside a block. The constructor sets up the
 * layout manager, the margin decoration and, on phones only, page snapping, once per holder. bind
 * then swaps in the items and rebuilds the page indicator, so the same holder can be rebound to a
 * different block.
 */
package com.zensavo.cookeat.inspiration.block.recommendation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.recommendation.adapter.RecommendationBlockItemsAdapter
import com.zensavo.cookeat.inspiration.block.recommendation.adapter.RecommendationItemClickedListener
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modchartev2.Utils
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem

class RecommendationViewHolder(
    itemView: View,
    showApplianceLogo: Boolean,
    margin: Int
) : BlockViewHolder(itemView) {

    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_block_recommendation) as RecyclerView
    private val itemAdapter: RecommendationBlockItemsAdapter = RecommendationBlockItemsAdapter(showApplianceLogo)
    private val pagerSnapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * Held so the next bind can remove the indicator it added; null when none is attached.
     */
    private var pagerIndicatorDecoration: RecommendationPagerIndicatorDecoration? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(RecommendationMarginDecoration(margin))
        // On tablets the list scrolls freely without snapping to a page.
        if (!Utils.isTablet(itemView.context)) {
            pagerSnapHelper.attachToRecyclerView(recyclerView)
        }
    }

    internal fun bind(recommendation: List<RecommendationItem>, tileWidth: Int, isCentered: Boolean, listener: RecommendationItemClickedListener) {
        itemAdapter.setItems(recommendation, tileWidth, listener)

        // A centered block lets the list shrink to its tiles' width instead of filling the parent.
        recyclerView.layoutParams
            .width = if (isCentered) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        recyclerView.adapter = itemAdapter
        // Removing the previous indicator first keeps rebinds from stacking decorations; a list
        // with zero or one item ends up with none.
        pagerIndicatorDecoration?.let { recyclerView.removeItemDecoration(it) }
        pagerIndicatorDecoration = null
        if (!Utils.isTablet(itemView.context) && recommendation.size > 1) {
            pagerIndicatorDecoration = RecommendationPagerIndicatorDecoration()
            pagerIndicatorDecoration?.let { recyclerView.addItemDecoration(it) }
        }
    }

}
