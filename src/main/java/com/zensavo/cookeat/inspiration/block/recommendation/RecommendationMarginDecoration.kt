package com.zensavo.cookeat.inspiration.block.recommendation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the tiles of the horizontal recommendation list: the first tile gets the margin before
 * it, and every tile the margin after it (the tile widths of [RecommendationBlock] count one
 * margin per tile plus one).
 */
class RecommendationMarginDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only the first tile gets a left margin, so neighbours are split by one margin; a view
        // with NO_POSITION (-1) gets none.
        outRect.left = if (position == 0) margin else 0
        // With 3 tiles and a margin of 16, the offsets add up to 4 margins, 64 px.
        outRect.right = margin
    }
}
