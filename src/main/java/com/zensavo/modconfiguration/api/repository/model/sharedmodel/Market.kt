package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.JsonObject

/**
 * [Market] represents a subset of user information, relevant for configuration
 *
 * A Market is defined by a name, a profile perimeter, a baseUrl for the RCU API,
 * a rcuMarket, a rcuBrand, a list of locales, a list of default appliances and optional specific fields.
 */
data class Market(
        val name: String,
        val profilePerimeter: String,
        val rcuBaseUrl: String,
        val rcuMarket: String?,
        val rcuBrand: String?,
        val locales: List<Localization>,
        val defaultAppliances: List<DefaultAppliance>?,
        var specificFields: JsonObject? = null
)
