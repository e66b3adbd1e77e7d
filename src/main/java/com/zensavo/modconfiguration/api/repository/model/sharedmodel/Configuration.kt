/*
 * Data holder pairing shared settings with one BestMarket; specificFields is a mutable, nullable
 * Gson JsonObject and, having no default, must be passed.
 */
package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject

data class Configuration(
        val rcuClientId: String,
        val availableDomains: List<String>,
        val availableMarkets: List<String>,
        val mustUpgrade: Boolean,
        val shouldUpgrade: Boolean,
        val bestMatchMarket: BestMarket,
        val fallback: Fallback,

        var specificFields: JsonObject?
)
