@file:JvmName("ShadowServiceKt")

package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

/**
 * Any other value, including null, falls back to NoPriorityStrategy.
 */
private fun IotGenericShadow.Firmware.priorityStrategy(): FirmwareStrategy = when (priority) {
    "low" -> LowPriorityStrategy
    "medium" -> MediumPriorityStrategy
    "high" -> HighPriorityStrategy
    else -> NoPriorityStrategy
}

/**
 * Desired nextFirmware takes priority over reported nextFirmware. At most one strategy runs for
 * each shadow.
 */
internal fun IotGenericShadow.onNewVersion(onFirmwareAvailable: (firmwareUpdate: IotFirmwareUpdate) -> Unit) {
    val firmware = state.reported.firmware
    // When next firmware is defined in desired, we have to check current firmware in reported
    state.desired?.nextFirmware?.let {
        it.priorityStrategy().handleNextFirmware(firmware, it, onFirmwareAvailable)
        // Returns so the reported nextFirmware is not handled a second time.
        return
    }
    // Otherwise fall back to the next firmware reported by the appliance.
    state.reported.nextFirmware?.let {
        it.priorityStrategy().handleNextFirmware(firmware, it, onFirmwareAvailable)
    }
}
