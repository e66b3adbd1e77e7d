/*
 * Maps any failure to a PLATFORM_ERROR state on the action's holder; the throwable is discarded,
 * not logged.
 */
package com.zensavo.cookeat.addons.iot

import com.zensavo.modrecipes.api.events.IotEvent

/**
 * Emit PLATFORM_ERROR state
 */
class PlatformErrorStateSetter internal constructor(private val action: ConnectOrPairAppliance) : ((Throwable) -> Unit) {
    operator override fun invoke(throwable: Throwable) {
        action.holder.setIotState(IotEvent.IotState.PLATFORM_ERROR)
    }
}
