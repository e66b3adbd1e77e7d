/*
 * Reports a high-priority firmware update to the listener with every flag forced to false,
 * whatever validation values the shadow holds.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow.Firmware
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

internal object HighPriorityStrategy : FirmwareStrategy() {
    /**
     * Reached from handleNextFirmware only when the versions differ; validationAccepted and
     * updateValidation are ignored here.
     */
    override fun handleVersion(
        currentFirmware: Firmware,
        nextFirmware: Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) = onFirmwareAvailable(
        IotFirmwareUpdate(
            currentFirmware,
            nextFirmware,
            updateValidation = false, // updateValidation cannot be requested
            isUserCapableToRefuseValidation = false,
            shouldValidateAfterListener = false
        )
    )
}
