package com.zensavo.modiot.api.error

/**
 * The platform refused the connection (login or first MQTT connection failed); cause keeps the
 * original failure.
 */
class IotConnectionRefused(cause: Throwable) : IotError(IotErrorCode.CONNECTION_REFUSED, "Connection to platform refused", cause)
