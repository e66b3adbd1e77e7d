/*
 * Error types for hotspot pairing; Exception gets no message, so the text lives only in
 * customMessage.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service

sealed class ApplianceConnectionException(val customMessage: String) : Exception() {
    class HotspotConnectionFail(customMessage: String): ApplianceConnectionException(customMessage)
    class CallFail(customMessage: String) : ApplianceConnectionException(customMessage)
}
