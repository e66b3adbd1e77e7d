/*
 * Wraps a cause as an IotError tagged CONNECTION_TOKEN_EXPIRED, with a fixed message.
 */
package com.zensavo.modiot.api.error

class IotTokenExpiredError(cause: Throwable) : IotError(IotErrorCode.CONNECTION_TOKEN_EXPIRED, "Token expired", cause)
