/*
 * Carries an error flag, identifiers, a status, an error code and a message; its factory builds a
 * non-error instance from a status.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans

data class SubscribeStatusTopicResponse(
    val isError: Boolean,
    val deviceCode: String,
    val thingType: String,
    val serialNumber: String,
    val accountId: String,
    val status: SubscribeStatus,
    val errorCode: Int,
    val message: String
) {
    companion object {
        /**
         * Sets every string empty, isError false and errorCode 0, so only status carries data.
         */
        fun generateFromStatus(status: SubscribeStatus): SubscribeStatusTopicResponse {
            return SubscribeStatusTopicResponse(
                false,
                "",
                "",
                "",
                "",
                status,
                0,
                ""
            )
        }
    }
}
