/*
 * Handles a firmware update that has no priority by logging a warning and still notifying the
 * listener.
 */
package com.zensavo.modiot.internal.services

import com.zensavo.modcore.model.iot.IotGenericShadow.Firmware
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import timber.log.Timber

internal object NoPriorityStrategy : FirmwareStrategy() {
    override fun handleVersion(
        currentFirmware: Firmware,
        nextFirmware: Firmware,
        validationAccepted: String,
        updateValidation: Boolean,
        onFirmwareAvailable: (IotFirmwareUpdate) -> Unit
    ) {
        Timber.w("A firmware upgrade with no priority can't be handled")
        // The three positional false values leave every flag of the update false.
        onFirmwareAvailable(IotFirmwareUpdate(currentFirmware, nextFirmware, false, false, false))
    }
}
