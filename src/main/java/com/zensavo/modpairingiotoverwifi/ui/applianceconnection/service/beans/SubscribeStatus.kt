/*
 * Lists five statuses and maps a string to one by exact, case-sensitive name match.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans

enum class SubscribeStatus {
    UNKNOWN,
    INTERNAL_READY,
    ACKNOWLEDGED,
    COMPLETED,
    FINALIZED;

    companion object {
        fun getEnumFromType(type: String): SubscribeStatus {
            for (status: SubscribeStatus in values()) {
                if (status.name == type) {
                    return status
                }
            }
            // Unmatched strings, including differently cased ones, fall back to UNKNOWN instead of
            // throwing.
            return UNKNOWN
        }
    }
}
