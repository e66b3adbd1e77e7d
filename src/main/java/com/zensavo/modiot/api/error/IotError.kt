/*
 * Abstract base exception that pairs an IotErrorCode with a message and an underlying cause.
 */
package com.zensavo.modiot.api.error

abstract class IotError(val code: IotErrorCode, override val message: String, cause: Throwable) : Exception(message, cause)
