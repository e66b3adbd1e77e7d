package com.zensavo.cookeat.uiblock.block

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Remembers the height of every laid out child so the vertical scroll offset
 * can be computed exactly, even for items that are no longer attached.
 */
class AccurateOffsetLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Keyed by adapter position and overwritten on every layout and scroll, so a row that changes
     * height is corrected the next time it is laid out.
     */
    private val childHeightMap = mutableMapOf<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        cacheChildHeights()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        cacheChildHeights()
        return scrolled
    }

    private fun cacheChildHeights() {
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i)?.let { view ->
                childHeightMap[getPosition(view)] = getDecoratedMeasuredHeight(view)
            }
        }
    }

    /**
     * Offset is the sum of the cached heights above the first attached child, plus how far that
     * child is scrolled past the top. Example: heights 100 and 80 cached, first child at position
     * 2 with top -30 gives 210.
     */
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val firstChild = getChildAt(0) ?: return 0
        val firstChildPos = getPosition(firstChild)
        var scrolledY = -getDecoratedTop(firstChild) + firstChild.layoutParams.let {
            it as RecyclerView.LayoutParams
        }.topMargin
        (0 until firstChildPos).forEach { position -> scrolledY += (childHeightMap[position] ?: 0) }
        return scrolledY
    }
}
