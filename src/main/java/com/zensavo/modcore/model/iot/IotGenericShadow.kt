/*
 * Describes a device shadow as Gson-mapped data: a version, a timestamp and a state of reported
 * and optional desired values, each carrying firmware details. Firmware answers a validation
 * request by returning a copy with validationAccepted set to one of the status constants, leaving
 * the original unchanged.
 */
package com.zensavo.modcore.model.iot

import com.google.gson.annotations.SerializedName

/**
 * These are the values written to Firmware.validationAccepted, and accept and refuse use the
 * latter two.
 */
const val TO_BE_VALIDATED = "TO_BE_VALIDATED"
const val VALIDATED = "VALIDATED"
const val REFUSED = "REFUSED"

open class IotGenericShadow(val state: State, val version: Int, val timestamp: Int) {

    data class Status(val busy: Boolean, val connected: Boolean, val updating: Boolean)
    data class Firmware(
            val version: String?,
            val validationAccepted:String?,
            val updateValidation: Boolean?,
            val priority: String?,
            @SerializedName("files")
            val firmwareFiles: List<FirmwareFiles>?
    ) {
        fun accept() = copy(validationAccepted = VALIDATED)
        fun refuse() = copy(validationAccepted = REFUSED)
    }
    data class FirmwareFiles(val type: String, val version: String, val name: String?)
    data class State(val reported: Reported, val desired: Desired?)
    data class Reported(val lastDisconnection: Long, val lastConnection: Long, val status: Status, val firmware: Firmware, val nextFirmware: Firmware?)
    data class Desired(val firmware: Firmware?, val nextFirmware: Firmware?)
}
