package com.zensavo.cookeat.appliance

/**
 * Synchronisation service of connected appliance products.
 */
interface MutableUserApplianceProductSynchronizationService : UserApplianceProductSynchronizationService {

    /**
     * Notify the synchronisation ended.
     */
    fun notifyProductsSynchronized(success: Boolean)
}
