/*
 * Names the four pairing pages by fixed string keys.
 */
package com.zensavo.modpairingiotwithwebview.ui.pagekeys

enum class PageKeys(val key: String) {
    FIND_PAIRING_CODE("Find pairing code"),
    ASK_PAIRING_CODE("Ask pairing code"),
    PAIRING("Pairing"),
    PAIRING_SUCCESS("Pairing success")
}
