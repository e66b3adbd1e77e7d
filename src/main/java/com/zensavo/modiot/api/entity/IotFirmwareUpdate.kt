package com.zensavo.modiot.api.entity

import com.zensavo.modcore.model.iot.IotGenericShadow

/**
 * Firmware update acknowledgement information
 */
class IotFirmwareUpdate(
        /** Actually installed firmware */
        val currentFirmware: IotGenericShadow.Firmware,
        /** Latest firmware available on the cloud */
        val nextFirmware: IotGenericShadow.Firmware,
        /** True if the platform allows firmware to be accepted */
        val canAccept: Boolean,
        /** True if the platform allows firmware to be refused */
        val canRefuse: Boolean,
        /** True if the platform allows firmware to be ignored */
        val canIgnore: Boolean)
