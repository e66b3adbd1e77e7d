package com.zensavo.cookeat.addons.iot

import timber.log.Timber

/**
 * Function to handle error on alert topic
 */
object AlertErrorLogger : ((Throwable) -> Unit) {
    /**
     * Only logs; the alert stream still terminates on this error.
     */
    override fun invoke(throwable: Throwable) {
        // Logged at error level with the throwable attached, so its stack trace is kept.
        Timber.e(throwable, "Error received while listening to alert topic")
    }
}
