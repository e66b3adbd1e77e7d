/*
 * Event pairing an IoT connection state with an addon id, which is -1 by default.
 */
package com.zensavo.modrecipes.api.events

class IotEvent(val iotState: IotState, val addonId: Long = -1) {
    enum class IotState {
        PLATFORM_ERROR,
        UNPAIRED,
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }
}
