/*
 * Names each error page of the over Wi-Fi pairing flow with a readable string key.
 * ResourceIdDictionaryKeys reuses these same strings for its error entries, so the two stay in
 * step.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.dictionary

enum class ErrorPageKeys(val key: String) {
    SELECT_WIFI_CONNECTION_ERROR("Select wi-fi connection error"),
    SELECT_WIFI_LIST_CONNECTION_ERROR("Select wi-fi list connection error"),
    HOTSPOT_CONNECTION_ERROR("Hotspot connection error"),
    APPLIANCE_CONNECTION_ERROR_WIFI("Appliance connection wifi error"),
    APPLIANCE_CONNECTION_ERROR_INTERNET("Appliance connection internet error"),
    APPLIANCE_CONNECTION_ERROR_IOT("Appliance connection iot error"),
    APPLIANCE_CONNECTION_ERROR_THREE_TIMES("Appliance connection three times error")
}
