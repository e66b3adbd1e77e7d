package com.zensavo.gsmodappliance.data.model.appliance

/**
 * The connectible flag is true only for BLE and IOT; OTHER and NONE carry false.
 */
enum class ApplianceConnectionType(val connectible: Boolean) {
    /**
     * Connection type representing the Bluetooth protocol
     */
    BLE(true),

    /**
     * Connection type representing the Internet of Things protocol
     */
    IOT(true),

    /**
     * Connection type for all other types
     */
    OTHER(false),

    /**
     * Connection type for "no connection"
     */
    NONE(false);
}
