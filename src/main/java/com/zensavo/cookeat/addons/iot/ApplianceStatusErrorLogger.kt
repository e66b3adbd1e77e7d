/*
 * Logs appliance-status listening failures at error level with the throwable; it neither handles
 * nor swallows them.
 */
package com.zensavo.cookeat.addons.iot

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Log error of the appliance status
 */
object ApplianceStatusErrorLogger : Consumer<Throwable> {
    override fun accept(applianceStatusError: Throwable) {
        Timber.e(applianceStatusError, "An error occurred when listening to appliance status")
    }
}
