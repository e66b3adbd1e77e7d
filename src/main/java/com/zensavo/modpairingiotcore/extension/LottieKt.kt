/*
 * Loads a raw Lottie animation, tints it with the color CharteUtils resolves for
 * gs_content_color_main, and plays it in an endless loop.
 */
package com.zensavo.modpairingiotcore.extension

import android.graphics.ColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modpairingiotcore.R

fun LottieAnimationView.setAnimationAndPlay(rawRes: Int) {
    setAnimation(rawRes)

    // Set color
    val color = CharteUtils.getColor(context, R.attr.gs_content_color_main)
    val filter = SimpleColorFilter(color)
    // The ** wildcard key path matches every layer, so the single color filter replaces the
    // animation's own colors everywhere.
    val keyPath = KeyPath("**")
    val callback = LottieValueCallback<ColorFilter>(filter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)

    // Launch animation
    repeatCount = LottieDrawable.INFINITE
    playAnimation()
}
