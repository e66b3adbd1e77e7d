/*
 * Forwards each emitted IoT state to the connection holder of the given connect-or-pair action.
 */
package com.zensavo.cookeat.addons.iot

import com.zensavo.modrecipes.api.events.IotEvent

/**
 * Emit actual IotState
 */
class IotStateSetter internal constructor(private val action: ConnectOrPairAppliance) : ((IotEvent.IotState) -> Unit) {
    operator override fun invoke(iotState: IotEvent.IotState) {
        action.holder.setIotState(iotState)
    }
}
