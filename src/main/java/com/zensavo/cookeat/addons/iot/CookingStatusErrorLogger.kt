package com.zensavo.cookeat.addons.iot

import timber.log.Timber

/**
 * Function to handle cooking status error
 */
object CookingStatusErrorLogger : ((Throwable) -> Unit) {
    /**
     * Only logs; the cooking status stream still ends on error.
     */
    override fun invoke(throwable: Throwable) {
        // Used as an error callback, so it never rethrows and cannot stop the termination.
        Timber.e(throwable, "Error received while listening to cooking status topic")
    }
}
