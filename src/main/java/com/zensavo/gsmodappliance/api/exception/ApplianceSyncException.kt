/*
 * Exception for a failed appliance sync, with a default message and an optional cause.
 */
package com.zensavo.gsmodappliance.api.exception

class ApplianceSyncException : Exception {
    @JvmOverloads
    constructor(message: String = "Cannot sync appliance MOD!", cause: Exception? = null) : super(message, cause)
}
