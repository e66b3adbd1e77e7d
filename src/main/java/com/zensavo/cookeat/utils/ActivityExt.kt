package com.zensavo.cookeat.utils

import android.app.Activity
import android.graphics.Point

/**
 * The size of the activity's display in pixels (x: width, y: height).
 */
fun Activity.screenDimension(): Point = Point().also { windowManager.defaultDisplay.getSize(it) }
