/*
 * Reduces the three appliance statuses to a connection state for recipe events; only a ready
 * appliance counts as connected.
 */
package com.zensavo.cookeat.addons.iot

import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.ApplianceRegistered
import com.zensavo.modiot.api.entity.ApplianceUnregistered
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modrecipes.api.events.IotEvent
import io.reactivex.functions.Function

/**
 * Function to map IotApplianceStatus to IotState
 */
object ApplianceStatusMapper : Function<IotApplianceStatus, IotEvent.IotState> {
    override fun apply(iotApplianceStatus: IotApplianceStatus): IotEvent.IotState {
        // No else branch: the when covers these statuses exhaustively, so adding a status type
        // breaks compilation here.
        return when (iotApplianceStatus) {
            ApplianceReady -> {
                IotEvent.IotState.CONNECTED
            }
            ApplianceRegistered -> {
                // Registered but not ready still reports disconnected.
                IotEvent.IotState.DISCONNECTED
            }
            ApplianceUnregistered -> {
                IotEvent.IotState.DISCONNECTED
            }
        }
    }
}
