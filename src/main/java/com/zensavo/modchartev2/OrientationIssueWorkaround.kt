package com.zensavo.modchartev2

import android.os.Build

/**
 * Requesting an orientation is not allowed on Android O (API 26).
 */
internal object OrientationIssueWorkaround {

    /**
     * True on every API level except 26 (O).
     */
    @JvmStatic
    fun requestingOrientationIsAllowed() = Build.VERSION.SDK_INT != Build.VERSION_CODES.O
}
