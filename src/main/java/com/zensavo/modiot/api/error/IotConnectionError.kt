/*
 * Wraps a cause as an IotError tagged CONNECTION_ERROR, with a fixed message.
 */
package com.zensavo.modiot.api.error

class IotConnectionError(cause: Throwable) : IotError(IotErrorCode.CONNECTION_ERROR, "Error on connection to platform", cause)
