/*
 * Plain holder for an unpairing error message and its HTTP status code.
 */
package com.zensavo.modiot.internal.entity

data class UnpairingErrorResponse(
        val message: String,
        val httpStatusCode: Int
)
