package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow.Firmware
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

/**
 * At medium priority the user cannot refuse, but when validation is requested it is applied once
 * the listener has run.
 */
internal object MediumPriorityStrategy : FirmwareStrategy() {
    override fun handleVersion(
        currentFirmware: Firmware,
        nextFirmware: Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) {
        onFirmwareAvailable(
            IotFirmwareUpdate(
                currentFirmware = currentFirmware,
                nextFirmware = nextFirmware,
                updateValidation = updateValidation, // this field transmitted to the onFirmwareAvailable listener is the previous value
                isUserCapableToRefuseValidation = false,
                shouldValidateAfterListener = updateValidation // this field transmitted to the onFirmwareAvailable listener is the previous value
            )
        )
    }
}
