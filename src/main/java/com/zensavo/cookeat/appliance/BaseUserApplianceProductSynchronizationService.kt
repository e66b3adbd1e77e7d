package com.zensavo.cookeat.appliance

/**
 * Synchronisation service of connected appliance products.
 */
class BaseUserApplianceProductSynchronizationService : MutableUserApplianceProductSynchronizationService {

    private val mListeners = ArrayList<(Boolean) -> Unit>()

    override fun notifyProductsSynchronized(success: Boolean) {
        // Iterates the live list, so a callback that registers another listener here would modify
        // it mid-loop.
        mListeners.forEach { it.invoke(success) }
        // Listeners are one-shot: after a notification they are dropped, so a later sync needs a
        // fresh monitor call.
        mListeners.clear()
    }

    override fun monitorProductsSynchronization(callback: (Boolean) -> Unit) {
        mListeners.add(callback)
    }
}
