/*
 * Data holder grouping a market's name, URLs, Localization and optional DefaultAppliance list;
 * only specificFields is mutable, and it defaults to null.
 */
package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject

data class BestMarket(
        val name: String,
        val profilePerimeter: String,
        val rcuBaseUrl: String,
        val rcuMarket: String?,
        val rcuBrand: String?,
        val bestLocale: Localization,
        val defaultAppliances: List<DefaultAppliance>?,
        var specificFields: JsonObject? = null
)
