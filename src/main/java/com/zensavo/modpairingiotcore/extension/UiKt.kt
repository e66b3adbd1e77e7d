package com.zensavo.modpairingiotcore.extension

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.zensavo.modchartev2.CharteUtils

/**
 * Sets a [android.graphics.drawable.Drawable] to the right of the text
 * and adds a tint to the image
 *
 * @param drawableResId     Resource id of the image
 * @param attrColorResId    Attribute resource id of the tint color to apply to the image
 */
fun TextView.setRightTintedDrawable(@DrawableRes drawableResId: Int, @AttrRes attrColorResId: Int) {
    // With no context nothing happens, and any existing right drawable stays as it is.
    context?.let {
        val rightDrawable = AppCompatResources.getDrawable(it, drawableResId)?.run {
            // Tints the loaded drawable object itself; the themed color comes from the attribute.
            DrawableCompat.setTint(this, CharteUtils.getColor(it, attrColorResId))
            this
        }

        // A missing resource leaves the current compound drawables unchanged.
        if (rightDrawable != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
        }
    }
}

/**
 * Sets a [android.graphics.drawable.Drawable] to the right of the text
 * and adds a tint to the image
 *
 * @param drawableResId     Resource id of the image
 * @param colorStateList    ColorStateList of the tint to apply to the image
 */
fun TextView.setRightTintedDrawable(@DrawableRes drawableResId: Int, colorStateList: ColorStateList) {
    context?.let {
        // The color state list lets the tint follow the view's state, unlike the single themed
        // color in the other overload.
        val rightDrawable = AppCompatResources.getDrawable(it, drawableResId)?.run {
            DrawableCompat.setTintList(this, colorStateList)
            this
        }

        if (rightDrawable != null) {
            // Intrinsic bounds use the drawable's own size, and the left, top and bottom slots are
            // cleared.
            setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
        }
    }
}
