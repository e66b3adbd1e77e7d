/*
 * Holds the list of scanned network entries under the ssids field.
 */
package com.zensavo.modpairingiotcore.appliancewificommunication.bean

data class CommunicationSSIDs(
    val ssids: List<CommunicationSSID>
)
