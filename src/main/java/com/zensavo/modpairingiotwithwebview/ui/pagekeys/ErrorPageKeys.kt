/*
 * Maps error pages to string keys; only a pairing error exists.
 */
package com.zensavo.modpairingiotwithwebview.ui.pagekeys

enum class ErrorPageKeys(val key: String) {
    PAIRING_ERROR("Pairing error")
}
