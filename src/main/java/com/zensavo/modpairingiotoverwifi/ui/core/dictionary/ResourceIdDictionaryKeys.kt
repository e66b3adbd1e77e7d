/*
 * Maps each pairing page and error page to a string key that is visible only inside this module.
 * Most keys are copied from PageKeys or ErrorPageKeys, so the strings match across the
 * dictionaries.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.dictionary

internal enum class ResourceIdDictionaryKeys(val key: String) {
    // Over wi-fi pairing pages
    CHOOSE_NAME(PageKeys.CHOOSE_NAME.key),
    PLACE_PRODUCT(PageKeys.PLACE_PRODUCT.key),
    PLACE_PRODUCT_HELP(PageKeys.PLACE_PRODUCT_HELP.key),
    CHECK_CONNECTIVITY(PageKeys.CHECK_CONNECTIVITY.key),
    CHECK_LOCATION_REFUSAL(PageKeys.CHECK_LOCATION_REFUSAL.key),
    HOTSPOT_ACTIVATION(PageKeys.HOTSPOT_ACTIVATION.key),
    HOTSPOT_CONNECTION(PageKeys.HOTSPOT_CONNECTION.key),
    SELECT_WIFI(PageKeys.SELECT_WIFI.key),
    SELECT_WIFI_LIST(PageKeys.SELECT_WIFI_LIST.key),
    /**
     * The appliance connection page is split into two entries with their own keys, so no entry
     * here carries the exact string of PageKeys.APPLIANCE_CONNECTION.
     */
    APPLIANCE_CONNECTION_1("Appliance connection - IoT part #1"),
    APPLIANCE_CONNECTION_2("Appliance connection - IoT part #2"),
    CONGRATULATIONS(PageKeys.CONGRATULATIONS.key),

    // Errors pages
    SELECT_WIFI_CONNECTION_ERROR(ErrorPageKeys.SELECT_WIFI_CONNECTION_ERROR.key),
    /**
     * Error entries copy their strings from ErrorPageKeys, so renaming a key there changes the key
     * here as well.
     */
    SELECT_WIFI_LIST_CONNECTION_ERROR(ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key),
    HOTSPOT_CONNECTION_ERROR(ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key),
    APPLIANCE_CONNECTION_ERROR_WIFI(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key),
    APPLIANCE_CONNECTION_ERROR_INTERNET(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET.key),
    APPLIANCE_CONNECTION_ERROR_IOT(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key),
    APPLIANCE_CONNECTION_ERROR_THREE_TIMES(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_THREE_TIMES.key)
}
