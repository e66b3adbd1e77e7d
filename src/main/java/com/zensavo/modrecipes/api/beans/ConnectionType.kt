/*
 * Lists connection kinds and whether each one can be connected.
 */
package com.zensavo.modrecipes.api.beans

enum class ConnectionType constructor(val isConnectible: Boolean) {

    BLE(true),
    IOT(true),
    OTHER(false),
    NONE(false);
}
