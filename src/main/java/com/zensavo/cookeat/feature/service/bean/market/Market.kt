/*
 * Describes one market's brand, languages, feature switches and string-keyed default appliances;
 * every field is lateinit, so reading one before assignment throws.
 */
package com.zensavo.cookeat.feature.service.bean.market

/**
 * Bean for a market configuration
 *
 */
class Market {
    lateinit var brand: String
    lateinit var defaultLang: String
    lateinit var name: String
    lateinit var availableLang: List<String>
    lateinit var marketFeatures: MarketFeatures
    lateinit var marketDefaultAppliances: Map<String, MarketDefaultAppliance>
    lateinit var coachingAuthorizedAppliances: List<String>
}
