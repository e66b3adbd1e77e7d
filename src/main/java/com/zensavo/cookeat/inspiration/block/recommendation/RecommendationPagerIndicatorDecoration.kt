package com.zensavo.cookeat.inspiration.block.recommendation

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import kotlin.math.roundToInt

private const val INDICATOR_COLOR_ACTIVE = 0xFF888888.toInt()
private const val INDICATOR_COLOR_INACTIVE = 0xFFCCCCCC.toInt()

/**
 * Draws a row of short dash indicators under a horizontal pager, with the dash of the first
 * visible item highlighted.
 */
class RecommendationPagerIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (density * 8).toInt()
    // Each dash is 1 dp long, but the round stroke cap of width 7 dp makes it look like a dot.
    private val indicatorItemLength = 1 * density
    private val indicatorItemPadding = 16 * density
    private val indicatorStrokeWidth = density * 7
    private val mInterpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().apply {
        this.strokeCap = Paint.Cap.ROUND
        this.strokeWidth = indicatorStrokeWidth
        this.style = Paint.Style.STROKE
        this.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Reserves space under every item so the indicators do not overlap the content.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // With no adapter the count is 0, so nothing is drawn and the start X falls at the centre.
        val itemCount = parent.adapter?.itemCount ?: 0

        // center horizontally, calculate width and subtract half from center
        val totalLength = indicatorItemLength * itemCount
        val paddingBetweenItems = Math.max(0, itemCount - 1) * indicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // Example at density 2 with 3 items: 3×2 + 2×32 = 70 px total, so on a 400 px view the row
        // starts at 165.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2F

        // center vertically in the allotted space
        val indicatorPosY = parent.height - indicatorHeight / 2F

        var context = parent.context
        drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY, itemCount, context)

        // The cast throws if the pager uses any layout manager other than LinearLayoutManager.
        val manager = parent.layoutManager as LinearLayoutManager
        val activePosition = manager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        val activeChild = manager.findViewByPosition(activePosition)
        val left = activeChild?.left ?: 0
        val width = activeChild?.width ?: 0

        // Progress moves between 0.0-1.0
        val progress = mInterpolator.getInterpolation((left * -1) / width.toFloat())

        context = parent.context
        drawHighlights(canvas, indicatorStartX, indicatorPosY, activePosition, progress, itemCount, context)
    }

    /**
     * Method that draws the interaction effect on the active indicator.
     *
     * @param canvas the canvas that displays the indicator
     * @param indicatorStartX the position (x axis) of the indicator area
     * @param indicatorPosY the position (y axis) of the indicator area
     * @param highlightPosition the currently active item position
     * @param progress value between [0, 1] dictating the effect progression
     * @param itemCount number of pager items
     * @param context context use for color attributes retrieval
     */
    private fun drawHighlights(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
        itemCount: Int,
        context: Context) {

        paint.color = themeAttributeToColor(R.attr.gs_accent_color_main, context, INDICATOR_COLOR_ACTIVE)

        // width of item indicator including padding
        val itemWidth = indicatorItemLength + indicatorItemPadding
        // While less than half of the item has scrolled away, the current dash is highlighted.
        // Past half, a dash on the next position is drawn instead, with a length that grows with
        // progress, and nothing is highlighted on the last item.
        if (progress.roundToInt() == 0) {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            canvas.drawLine(highlightStart, indicatorPosY, highlightStart + indicatorItemLength, indicatorPosY, paint)
        } else {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            val partialLength = indicatorItemLength * progress
            if (highlightPosition < itemCount - 1) {
                val currentPos = highlightStart + itemWidth
                canvas.drawLine(currentPos, indicatorPosY, currentPos + partialLength, indicatorPosY, paint)
            }
        }
    }

    /**
     * Method that draws the indicators in their inactive state.
     *
     * @param canvas the canvas that displays the indicator
     * @param indicatorStartX the position (x axis) of the indicator area
     * @param indicatorPosY the position (y axis) of the indicator area
     * @param itemCount number of pager items
     * @param context context use for color attributes retrieval
     */
    private fun drawInactiveIndicators(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int,
        context: Context) {

        paint.color = themeAttributeToColor(R.attr.gs_accent_color_light, context, INDICATOR_COLOR_INACTIVE)
        val itemWidth = indicatorItemLength + indicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            canvas.drawLine(start, indicatorPosY, start + indicatorItemLength, indicatorPosY, paint)
            start += itemWidth
        }
    }

    /**
     * Retrieve a theme attribute as a color.
     *
     * @param themeAttributeId id of the attribute
     * @param context context use for color attributes retrieval
     * @param fallbackColorId color to fall back to if the attribute is not present (or retrievable) in this theme
     * @return the int value of the color (@int)
     */
    private fun themeAttributeToColor(themeAttributeId: Int, context: Context, fallbackColorId: Int): Int {
        val outValue = TypedValue()
        // When the theme lacks the attribute, the hard-coded grey is used instead.
        return if (context.theme.resolveAttribute(themeAttributeId, outValue, true))
            ContextCompat.getColor(context, outValue.resourceId)
        else
            fallbackColorId
    }
}
