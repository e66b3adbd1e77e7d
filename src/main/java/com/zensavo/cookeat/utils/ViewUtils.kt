@file:JvmName("ViewUtils")

package com.zensavo.cookeat.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The width is recomputed on every pre-draw pass of the parent, since the parent's measured width
 * is only known after layout; the listener is never removed.
 */
fun View.setItemViewWidthProportional(parent: ViewGroup, ratio: Float, maxWidth: Int) {
    parent.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Assumes the view is a RecyclerView item; any other layout params type throws
            // ClassCastException.
            val layoutParams = layoutParams as RecyclerView.LayoutParams

            // For example a parent 1080 px wide with ratio 0.8 gives 864 px.
            var width = Math.rint((parent.measuredWidth * ratio).toDouble()).toFloat().roundToInt()

            // A maxWidth of zero or less means no cap.
            if (maxWidth > 0) {
                width = min(width, maxWidth)
            }

            // Before the parent is measured its width is 0, so the item keeps its current width;
            // an unchanged width is not set again, which would request a new layout on every pass.
            if (width > 0 && width != layoutParams.width) {
                layoutParams.width = width
                this@setItemViewWidthProportional.layoutParams = layoutParams
            }
            return true
        }
    })
}


/**
 * Requires existing layout params; they are reassigned so the view requests a new layout.
 */
fun View.setDimension(widthInPx: Int, heightInPx: Int) {
    this.layoutParams.apply {
        this.width = widthInPx
        this.height = heightInPx
    }.also { layoutParams = it }
}
