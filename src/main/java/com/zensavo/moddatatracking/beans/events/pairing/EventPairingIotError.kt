/*
 * Builds a pairing IoT error tracking event. Its error type is checked and added during
 * construction, so an empty string throws IllegalArgumentException before the object exists.
 */
package com.zensavo.moddatatracking.beans.events.pairing

import com.zensavo.moddatatracking.EventParamKey
import com.zensavo.moddatatracking.EventType
import com.zensavo.moddatatracking.beans.events.AbsEvent

class EventPairingIotError(errorType: String) : AbsEvent() {

    override fun getType(): EventType = EventType.PAIRING_IOT_ERROR

    init {
        setErrorType(errorType)
    }

    private fun setErrorType(errorType: String) {
        if (errorType.isEmpty()) {
            throw IllegalArgumentException("The error type can not be empty")
        }

        addParam(EventParamKey.PAIRING_IOT_ERROR_TYPE, errorType)
    }

    fun setErrorMessage(message: String?) {
        // Null and empty messages are skipped and add nothing.
        if (!message.isNullOrEmpty()) {
            addParam(EventParamKey.PAIRING_IOT_ERROR_MESSAGE, message)
        }
    }
}
