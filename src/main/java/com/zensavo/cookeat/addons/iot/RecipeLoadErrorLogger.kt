package com.zensavo.cookeat.addons.iot

import timber.log.Timber

/**
 * Callback to handle cooking recipe error.
 */
object RecipeLoadErrorLogger : ((Throwable) -> Unit) {
    /**
     * Only logs the error; nothing is retried here.
     */
    override fun invoke(throwable: Throwable) {
        // Accepts any Throwable; nothing is shown to the user from here.
        Timber.e(throwable, "Error received while getting recipe")
    }
}
