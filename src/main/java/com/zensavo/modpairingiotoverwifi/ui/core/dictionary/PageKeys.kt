/*
 * Gives each step page of the over Wi-Fi pairing flow a readable string key.
 * ResourceIdDictionaryKeys reuses most of these strings by reading each constant's key.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.dictionary

enum class PageKeys(val key: String) {
    CHOOSE_NAME("Choose name"),
    PLACE_PRODUCT("Place product"),
    PLACE_PRODUCT_HELP("Place product help"),
    CHECK_CONNECTIVITY("Check connectivity"),
    CHECK_LOCATION_REFUSAL("Check connectivity refusal"),
    HOTSPOT_ACTIVATION("Hotspot activation"),
    HOTSPOT_CONNECTION("Hotspot connection"),
    SELECT_WIFI("Select Wi-Fi"),
    SELECT_WIFI_LIST("Select Wi-Fi list"),
    APPLIANCE_CONNECTION("Appliance connection"),
    CONGRATULATIONS("Congratulations")
}
