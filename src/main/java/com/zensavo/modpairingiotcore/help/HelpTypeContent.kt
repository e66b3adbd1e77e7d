/*
 * Lists the kinds of help content. HelpLink parcels these as ordinals, so changing the order of
 * the constants changes the values it decodes.
 */
package com.zensavo.modpairingiotcore.help

enum class HelpTypeContent {
    CHECK_CONNECTIVITY,

    CHECK_LOCATION_REFUSAL,

    HOTSPOT_ACTIVATION,

    HOTSPOT_CONNECTION_WIFI_ERROR,

    SELECT_WIFI_LIST,

    APPLIANCE_CONNECTION_ERROR,

    APPLIANCE_CONNECTION_ERROR_AFTER_SALES,

    FIND_PAIRING_CODE
}
