/*
 * Wraps a cause as an IotError tagged SHADOW_REPORTED_STATE_UNAVAILABLE, with a fixed message.
 */
package com.zensavo.modiot.api.error

class IotShadowReportedStateUnavailableError(cause: Throwable) : IotError(IotErrorCode.SHADOW_REPORTED_STATE_UNAVAILABLE,
        "Failed to update shadow.", cause)
