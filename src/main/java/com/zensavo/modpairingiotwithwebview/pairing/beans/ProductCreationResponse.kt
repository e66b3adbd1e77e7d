/*
 * Parsed by Gson from product creation topic messages; message may be null.
 */
package com.zensavo.modpairingiotwithwebview.pairing.beans

data class ProductCreationResponse(
    val message: String?
)
