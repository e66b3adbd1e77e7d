/*
 * Logs each received device shadow at debug level, formatted through its string representation.
 */
package com.zensavo.cookeat.addons.iot

import com.zensavo.modcore.model.iot.IotRxShadow
import timber.log.Timber

/**
 * Callback to handle new shadow
 */
object ShadowLogger : ((IotRxShadow) -> Unit) {
    override fun invoke(iotRxShadow: IotRxShadow) {
        Timber.d("New shadow received: %s", iotRxShadow)
    }
}
