/*
 * Plain holder for an error message and HTTP status code, not a Throwable.
 */
package com.zensavo.modiot.internal.entity

data class PoliciesErrorResponse(val message: String, val httpStatusCode: Int)
