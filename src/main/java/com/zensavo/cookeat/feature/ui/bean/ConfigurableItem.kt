package com.zensavo.cookeat.feature.ui.bean

/**
 * Holds one configurable setting; currentValue and isOverridden are mutable so the same instance
 * is updated when the user picks another value.
 */
data class ConfigurableItem(
        val key: Key, // attribute associated to this item
        val name: String, // displayed field
        val values: List<String>, // list of possible configurations
        var currentValue: String, // current value (default to local configuration)
        var isOverridden: Boolean = false // show if value is currently overridden (true) or default (false)
) {

    // define each key configuration Key
    enum class Key {
        DOMAIN, ENV, CDN, THEME
    }

}
