package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow.Firmware
import com.zensavo.modiot.api.entity.IotFirmwareUpdate

/**
 * This strategy is applied when a new firmware is available.
 * There are 4 kind of priorities low, medium, high and no.
 */
internal sealed class FirmwareStrategy {
    /**
     * Handle the next firmware version.
     * @param currentFirmware the current firmware.
     * @param nextFirmware the next firmware from the shadow of the appliance.
     */
    fun handleNextFirmware(
        currentFirmware: Firmware,
        nextFirmware: Firmware,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) {
        val currentVersion = currentFirmware.version
        val nextVersion = nextFirmware.version
        // A missing validationAccepted is treated as "VALIDATED", and a missing updateValidation
        // as false.
        val validationAccepted = nextFirmware.validationAccepted ?: "VALIDATED"
        val updateValidation = nextFirmware.updateValidation ?: false

        // new version available
        if (currentVersion != nextVersion) {
            handleVersion(currentFirmware, nextFirmware, validationAccepted, updateValidation, onFirmwareAvailable)
        }
    }

    /**
     * This is called only when the versions differ; each priority decides which validation flags
     * reach the listener.
     */
    abstract fun handleVersion(
        currentFirmware: Firmware,
        nextFirmware: Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    )
}
