/*
 * Exception whose message is msg and which also carries an HTTP status code.
 */
package com.zensavo.modiot.internal.entity

data class PairingFailedResponse(val msg: String, val httpStatusCode: Int) : Exception(msg)
