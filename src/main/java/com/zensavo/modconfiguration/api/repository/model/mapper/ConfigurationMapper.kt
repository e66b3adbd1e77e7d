/*
 * Converts Realm-stored configuration records into shared model objects, and narrows a full
 * configuration down to one best match. ConfigurationDcp.toSharedModel maps each market. Each
 * market in turn maps its locales and default appliances. Stored specific-field strings are parsed
 * into Gson JsonObjects. toBestMatchConfiguration then keeps only the first market and, through
 * toBestMarket, that market's first locale, so the order of the stored lists decides the result.
 */
package com.zensavo.modconfiguration.api.repository.model.mapper

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DefaultApplianceDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.LocalizationDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.MarketDcp
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.SpecificFieldDcp
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.BestMarket
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.DefaultAppliance
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Market

/**
 * Builds the full Configurations: clientId becomes rcuClientId, and the stored fallback string is
 * turned into a Fallback through valueOf.
 */
internal fun ConfigurationDcp.toSharedModel(): Configurations {
    return Configurations(
            rcuClientId = this.clientId,
            availableDomains = this.availableDomains,
            availableMarkets = this.availableMarkets,
            mustUpgrade = this.mustUpgrade,
            shouldUpgrade = this.shouldUpgrade,
            markets = this.markets.map { marketDcp -> marketDcp.toSharedModel() },
            fallback = Fallback.valueOf(this.fallback),
            specificFields = this.specificFields.toSharedModel())
}

/**
 * Optional fields stay null when they are absent, and specificFields is set after construction
 * only when a stored value exists.
 */
internal fun MarketDcp.toSharedModel() : Market {
    val market = Market(
            name = this.name,
            profilePerimeter = this.profilePerimeter,
            rcuBaseUrl = this.rcuBaseUrl,
            rcuMarket = this.rcuMarket,
            rcuBrand = this.rcuBrand,
            locales = this.locales.map { localizationDcp -> localizationDcp.toSharedModel() },
            defaultAppliances = this.defaultAppliances?.map { defaultApplianceDcp -> defaultApplianceDcp.toSharedModel() })

    if (this.specificFields != null) {
        val jsonParser = JsonParser()
        // The stored text must be a JSON object, because parsing an array or a primitive fails in
        // asJsonObject.
        market.specificFields = jsonParser.parse(this.specificFields!!.value).asJsonObject
    }
    return market;
}

/**
 * The first locale becomes bestLocale, and first() throws NoSuchElementException when locales is
 * empty.
 */
internal fun Market.toBestMarket() : BestMarket {
    return BestMarket(
            name = this.name,
            profilePerimeter = this.profilePerimeter,
            rcuBaseUrl = this.rcuBaseUrl,
            rcuMarket = this.rcuMarket,
            rcuBrand = this.rcuBrand,
            bestLocale = this.locales.first(),
            defaultAppliances = this.defaultAppliances,
            specificFields = this.specificFields
    )
}

internal fun DefaultApplianceDcp.toSharedModel() : DefaultAppliance {
    return DefaultAppliance(domain = this.domain, applianceId = this.applianceId)
}

internal fun LocalizationDcp.toSharedModel() : Localization {
    return Localization(country = this.country, lang = this.lang, rcuLang = this.rcuLang)
}

/**
 * Helper on a nullable receiver: it returns null for a missing record and otherwise the parsed
 * JSON object.
 */
private fun SpecificFieldDcp?.toSharedModel(): JsonObject? {
    return if (this != null) {
        JsonParser().parse(this.value).asJsonObject
    } else null
}

/**
 * At least one market is required, since markets[0] is used. The arguments are positional, so they
 * must keep Configuration's constructor order.
 */
internal fun Configurations.toBestMatchConfiguration(): Configuration =
        Configuration(rcuClientId, availableDomains, availableMarkets, mustUpgrade, shouldUpgrade,
                markets[0].toBestMarket(), fallback, specificFields)
