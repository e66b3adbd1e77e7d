/*
 * Reports a low-priority firmware update, passing the shadow's updateValidation flag through so it
 * also decides whether the user may refuse validation.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow.Firmware
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

internal object LowPriorityStrategy : FirmwareStrategy() {
    override fun handleVersion(
        currentFirmware: Firmware,
        nextFirmware: Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) {
        // Example: updateValidation true gives updateValidation and
        // isUserCapableToRefuseValidation both true; a missing flag defaults to false in
        // handleNextFirmware, so both become false.
        onFirmwareAvailable(
            IotFirmwareUpdate(
                currentFirmware = currentFirmware,
                nextFirmware = nextFirmware,
                updateValidation = updateValidation, // this field transmitted to the onFirmwareAvailable listener is the previous value
                isUserCapableToRefuseValidation = updateValidation,
                shouldValidateAfterListener = false
            )
        )
    }
}
