/*
 * Logs, at error level with its throwable, a failed disconnect from an IoT appliance.
 */
package com.zensavo.cookeat.addons.iot

import timber.log.Timber

/**
 * Function to handle disconnect error
 */
object DisconnectErrorLogger : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Fail to disconnect from IoT appliance")
    }
}
