/*
 * Receives taps on recommendation tiles, with the tapped item and its list position.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.adapter

import com.zensavo.modrecipes.api.recommendation.model.RecommendationItem

interface RecommendationItemClickedListener {
    fun onItemClicked(item: RecommendationItem, position: Int)
}
