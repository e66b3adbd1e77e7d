package com.zensavo.cookeat.appliance

/**
 * Synchronisation service of connected appliance products.
 */
class BaseUserApplianceProductSynchronizationService : MutableUserApplianceProductSynchronizationService {

    private val mListeners = ArrayList<(Boolean) -> Unit>()

    override fun notifyProductsSynchronized(success: Boolean) {
        // Iterates a snapshot, so a callback that registers another listener here keeps it for the
        // next sync.
        val listeners = ArrayList(mListeners)
        // Listeners are one-shot: on a notification they are dropped, so a later sync needs a
        // fresh monitor call.
        mListeners.clear()
        listeners.forEach { it.invoke(success) }
    }

    override fun monitorProductsSynchronization(callback: (Boolean) -> Unit) {
        mListeners.add(callback)
    }
}
