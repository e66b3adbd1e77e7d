/*
 * Builds a PAIRING_ERROR event whose fields live in the inherited mMap: the constructor writes the
 * enum's string under error_type and the message, null by default, under error_message.
 */
package com.zensavo.modpairingiotcore.event.bean

import com.zensavo.modeventcollector.events.GSEvent

class PairingErrorEvent(type: PairingErrorType,
                        message: String? = null) : GSEvent(EVENT_TYPE) {

    var errorType: String?
        get() = mMap[TYPE_KEY]
        /**
         * Private, so the error type is only set from the constructor argument.
         */
        private set(value) {
            mMap[TYPE_KEY] = value
        }

    var message: String?
        get() = mMap[MESSAGE_KEY]
        set(value) {
            mMap[MESSAGE_KEY] = value
        }

    init {
        errorType = type.value
        this.message = message
    }

    companion object {
        const val EVENT_TYPE = "PAIRING_ERROR"

        private const val TYPE_KEY = "error_type"
        private const val MESSAGE_KEY = "error_message"
    }
}
