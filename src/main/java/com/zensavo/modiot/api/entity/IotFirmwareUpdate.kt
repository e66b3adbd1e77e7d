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
        /** True if the platform asks the user to validate the update */
        val updateValidation: Boolean,
        /** True if the platform allows firmware to be refused */
        val isUserCapableToRefuseValidation: Boolean,
        /** True if the update must be validated once the listener has run */
        val shouldValidateAfterListener: Boolean)
