/*
 * Wraps a cause as an IotError tagged SHADOW_INVALID_JSON, with a fixed message.
 */
package com.zensavo.modiot.api.error

class IotShadowInvalidJsonError(cause: Throwable) : IotError(IotErrorCode.SHADOW_INVALID_JSON,
        "The received shadow is not well formatted.", cause)
