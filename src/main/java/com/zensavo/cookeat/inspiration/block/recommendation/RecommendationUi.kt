/*
 * Describes one recommendation block as data. The block framework calls createViewHolder to
 * inflate the block layout and build a RecommendationViewHolder, then calls bind to push this
 * block's items into it. The logo flag and margin are fixed when the holder is built. Items, tile
 * width, centering and listener are applied again on every bind.
 */
package com.zensavo.cookeat.inspiration.block.recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.recommendation.adapter.RecommendationItemClickedListener
import com.zensavo.cookeat.uiblock.block.BlockUi
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem

class RecommendationUi(
    override val uniqueId: Int,
    private val showApplianceLogo: Boolean,
    private val recommendation: List<RecommendationItem>,
    private val tileWidth: Int,
    private val margin: Int,
    private val isCentered: Boolean,
    private val listener: RecommendationItemClickedListener
) : BlockUi {

    override fun createViewHolder(parent: ViewGroup): BlockViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_inspiration_recommendation, parent, false)
        return RecommendationViewHolder(view, showApplianceLogo, margin)
    }

    /**
     * The cast assumes the holder came from this class's createViewHolder; any other
     * BlockViewHolder type throws ClassCastException.
     */
    override fun bind(holder: BlockViewHolder) {
        (holder as RecommendationViewHolder).bind(recommendation, tileWidth, isCentered, listener)
    }

}
