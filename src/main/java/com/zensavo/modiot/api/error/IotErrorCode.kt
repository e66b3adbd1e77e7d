/*
 * Error codes carried by IotError, each holding an integer code; the string form shows both name
 * and number.
 */
package com.zensavo.modiot.api.error

enum class IotErrorCode (val code: Int) {
    UNKNOWN_ERROR(-1),
    APPLIANCE_PUBLISH(99999),
    CONNECTION_REFUSED(1010),
    CONNECTION_ERROR(1011),
    CONNECTION_TOKEN_EXPIRED(99999),
    SHADOW_REQUEST(1114),
    SHADOW_INVALID_JSON(1120),
    SHADOW_REPORTED_STATE_UNAVAILABLE(1121),
    SHADOW_UPDATE(99999),
    PAIRING_FAILED(9999)
    ;

    /**
     * For example, CONNECTION_ERROR prints as CONNECTION_ERROR(1011).
     */
    override fun toString(): String {
        return "${this.name}($code)"
    }
}
