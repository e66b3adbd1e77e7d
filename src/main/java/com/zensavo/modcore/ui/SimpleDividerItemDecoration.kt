/*
 * Draws a divider drawable across the padded width of a RecyclerView, below each attached item
 * view except the item at the adapter's last position. An optional theme attribute is resolved
 * once at construction into a color state list that tints the divider.
 */
package com.zensavo.modcore.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider below every item except the last one, optionally tinted with a theme attribute
 */
class SimpleDividerItemDecoration(
    context: Context,
    @DrawableRes dividerResourceId: Int,
    @AttrRes tintAttributeId: Int? = null
) : RecyclerView.ItemDecoration() {

    /**
     * This is null only when the resource resolves to no drawable; in that case nothing is drawn.
     */
    private val divider: Drawable?

    init {
        // When a tint attribute is given, the drawable is wrapped, mutated and tinted. Otherwise
        // the drawable is loaded as it is.
        divider = tintAttributeId?.let {
            getTintedDrawable(context, dividerResourceId, tintAttributeId)
        } ?: ContextCompat.getDrawable(context, dividerResourceId)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        parent.adapter?.run {
            // The loop runs to the adapter's item count, but only attached children exist, so
            // getChildAt returns null past them and those indices are skipped.
            val childCount = itemCount

            for (i in 0 until childCount) {
                parent.getChildAt(i)?.let { child ->
                    if (parent.getChildAdapterPosition(child) != childCount - 1) {
                        val params = child.layoutParams as RecyclerView.LayoutParams

                        // The divider starts below the child's bottom margin. For example, a
                        // bottom of 200, a margin of 8 and an intrinsic height of 2 give bounds
                        // from 208 to 210.
                        val top: Int = child.bottom + params.bottomMargin
                        val bottom = top + divider.intrinsicHeight

                        divider.setBounds(left, top, right, bottom)
                        divider.draw(c)
                    }
                }
            }
        }
    }

    private fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @AttrRes colorAttrRes: Int): Drawable {
        val colorStateList = AppCompatResources.getColorStateList(context, getResourceId(context, colorAttrRes))
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        // mutate keeps the tint from changing other users of the same drawable state.
        return DrawableCompat.wrap(drawable).mutate().apply {
            DrawableCompat.setTintList(this, colorStateList)
        }
    }

    private fun getResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        // This follows references, and it returns 0 when the attribute is not a resource
        // reference.
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
