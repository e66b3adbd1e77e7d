package com.zensavo.cookeat.addons.iot

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Consumer that log the given exception when connecting to Iot appliance fail.
 */
internal object ConnectErrorLogger : Consumer<Throwable> {
    /**
     * The error is only logged; the state is left unchanged.
     */
    override fun accept(error: Throwable) {
        // Used with doOnError, so the error still reaches the subscriber after logging.
        Timber.e(error, "Fail to connect to IoT appliance")
    }
}
