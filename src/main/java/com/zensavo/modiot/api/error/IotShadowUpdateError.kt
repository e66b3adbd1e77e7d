/*
 * Wraps a cause as an IotError tagged SHADOW_UPDATE, with a fixed message.
 */
package com.zensavo.modiot.api.error

class IotShadowUpdateError(cause: Throwable) : IotError(IotErrorCode.SHADOW_UPDATE,
        "Failed to update shadow.", cause)
