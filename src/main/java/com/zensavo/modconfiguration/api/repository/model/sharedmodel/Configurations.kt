/*
 * Mirrors Configuration field for field, except that markets holds a List of Market where
 * Configuration holds a single BestMarket.
 */
package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject

data class Configurations(
        val rcuClientId: String,
        val availableDomains: List<String>,
        val availableMarkets: List<String>,
        val mustUpgrade: Boolean,
        val shouldUpgrade: Boolean,
        val markets: List<Market>,
        val fallback: Fallback,

        var specificFields: JsonObject?
)
