package com.zensavo.cookeat.appliance

/**
 * Synchronisation service of connected appliance products.
 */
interface UserApplianceProductSynchronizationService {

    /**
     * Monitor the synchronisation.
     *
     * @param callback The callback invoked at sync end.
     */
    fun monitorProductsSynchronization(callback: (Boolean) -> Unit)
}
