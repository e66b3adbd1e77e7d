/*
 * Wraps a cause as an IotError tagged SHADOW_REQUEST, with a fixed message.
 */
package com.zensavo.modiot.api.error

class IotShadowRequestError(cause: Throwable) : IotError(IotErrorCode.SHADOW_REQUEST,
        "Failed to request shadow.", cause)
