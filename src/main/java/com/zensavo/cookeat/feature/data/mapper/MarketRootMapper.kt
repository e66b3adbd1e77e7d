/*
 * Converts the market configuration between the service beans and their Realm storage
 * counterparts, in both directions. MarketRoot.toRealm and MarketRootRealm.fromRealm are the only
 * public entry points; each one walks the object tree top-down through private helpers, from root
 * to markets, features, default appliances and capacities. Kotlin maps on the service side become
 * RealmLists of row objects on the Realm side, with each map key stored in a field of the row. A
 * field added to any bean must be copied in both directions, or it will be lost on a round trip.
 */
package com.zensavo.cookeat.feature.data.mapper

import com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceCapacityRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketDefaultApplianceRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketFeaturesRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketFeedbackFeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketOnBoardingFeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketRecommendationFeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketRemoteFeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketSecondaryMarketRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketUgcFeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketVocalFeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketWeighingFeatureRealm
import com.zensavo.cookeat.feature.service.bean.market.Market
import com.zensavo.cookeat.feature.service.bean.market.MarketDefaultAppliance
import com.zensavo.cookeat.feature.service.bean.market.MarketDefaultApplianceCapacity
import com.zensavo.cookeat.feature.service.bean.market.MarketFeatures
import com.zensavo.cookeat.feature.service.bean.market.MarketFeedbackFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketOnBoardingFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketRecommendationFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketRemoteFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketRoot
import com.zensavo.cookeat.feature.service.bean.market.MarketUgcFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketVocalFeature
import com.zensavo.cookeat.feature.service.bean.market.MarketWeighingFeature

import io.realm.RealmList

/**
 * Builds a new MarketRootRealm by copying the fallback market name directly and turning both maps
 * into RealmLists, so the receiver is only read.
 */
fun MarketRoot.toRealm(): MarketRootRealm =
    MarketRootRealm().also { marketRootRealm ->
        marketRootRealm.fallbackMarket = fallbackMarket
        // The keys of the markets map are not stored; on read they are rebuilt from each market's
        // name.
        marketRootRealm.markets = markets.marketToRealm()
        marketRootRealm.secondaryMarkets = secondaryMarkets.secondaryMarketToRealm()
    }

/**
 * Maps each Market in the map's iteration order to a MarketRealm and discards the map keys. An
 * empty map gives an empty RealmList.
 */
private fun Map<String, Market>.marketToRealm(): RealmList<MarketRealm> =
    values.map { market ->
        MarketRealm().also { marketRealm ->
            marketRealm.name = market.name
            // The spread operator passes the array elements to RealmList's vararg constructor,
            // turning a Kotlin collection into a Realm list of strings. The same pattern turns
            // every mapped list in this file into a RealmList.
            marketRealm.availableLang = RealmList(*market.availableLang.toTypedArray())
            marketRealm.brand = market.brand
            marketRealm.coachingAuthorizedAppliances =
                RealmList(*market.coachingAuthorizedAppliances.toTypedArray())
            marketRealm.defaultLang = market.defaultLang
            // Nested objects are converted recursively, so the features and default appliances of
            // a market are persisted as part of the same MarketRealm.
            marketRealm.marketFeatures = market.marketFeatures.marketFeatureToRealm()
            marketRealm.marketDefaultAppliances =
                market.marketDefaultAppliances.marketDefaultAppliancesToRealm()
        }
    }.run { RealmList(*toTypedArray()) }

/**
 * Stores each map entry as its own row because the Realm model here keeps pairs as objects instead
 * of a map. For example {"be" to "fr"} becomes one row with primaryMarket "be" and secondaryMarket
 * "fr".
 */
private fun Map<String, String>.secondaryMarketToRealm(): RealmList<MarketSecondaryMarketRealm> =
    mutableListOf<MarketSecondaryMarketRealm>().apply {
        entries.forEach { entry ->
            MarketSecondaryMarketRealm().also { marketSecondaryMarketRealm ->
                marketSecondaryMarketRealm.primaryMarket = entry.key
                marketSecondaryMarketRealm.secondaryMarket = entry.value
            }.also {
                // Each new row is appended to the receiver of apply, the mutable list that is then
                // turned into the result RealmList.
                add(it)
            }
        }
    }.run { RealmList(*toTypedArray()) }

/**
 * Copies all seven feature flags one by one. Each sub-feature has its own helper, and these
 * helpers mirror the fromRealm helpers further down.
 */
private fun MarketFeatures.marketFeatureToRealm(): MarketFeaturesRealm =
    MarketFeaturesRealm().also { marketFeaturesRealm ->
        marketFeaturesRealm.marketFeedbackFeature =
            marketFeedbackFeature.marketFeedbackFeatureToRealm()
        marketFeaturesRealm.marketOnBoardingFeature =
            marketOnBoardingFeature.marketOnBoardingFeatureToRealm()
        marketFeaturesRealm.marketUgcFeature = marketUgcFeature.marketUgcFeatureToRealm()
        marketFeaturesRealm.marketVocalFeature = marketVocalFeature.marketVocalFeatureToRealm()
        marketFeaturesRealm.marketWeighingFeature =
            marketWeighingFeature.marketWeighingFeatureToRealm()
        marketFeaturesRealm.marketRemoteFeature =
            marketRemoteFeature.marketRemoteFeatureToRealm()
        marketFeaturesRealm.marketRecommendationFeature =
            marketRecommendationFeature.marketRecommendationFeatureToRealm()
    }

/**
 * Only the feedback, UGC and weighing features carry data beyond isEnabled; the other feature
 * helpers copy just the flag.
 */
private fun MarketFeedbackFeature.marketFeedbackFeatureToRealm(): MarketFeedbackFeatureRealm =
    MarketFeedbackFeatureRealm().also { marketFeedbackFeatureRealm ->
        marketFeedbackFeatureRealm.isEnabled = isEnabled
        marketFeedbackFeatureRealm.mail = mail
    }

private fun MarketOnBoardingFeature.marketOnBoardingFeatureToRealm(): MarketOnBoardingFeatureRealm =
    MarketOnBoardingFeatureRealm().also { marketOnBoardingFeatureRealm ->
        marketOnBoardingFeatureRealm.isEnabled = isEnabled
    }

private fun MarketUgcFeature.marketUgcFeatureToRealm(): MarketUgcFeatureRealm =
    MarketUgcFeatureRealm().also { marketUgcFeatureRealm ->
        marketUgcFeatureRealm.isEnabled = isEnabled
        marketUgcFeatureRealm.createRecipeUrl = createRecipeUrl
        marketUgcFeatureRealm.reportRecipeEmail = reportRecipeEmail
        marketUgcFeatureRealm.editRecipeUrl = editRecipeUrl
    }

private fun MarketVocalFeature.marketVocalFeatureToRealm(): MarketVocalFeatureRealm =
    MarketVocalFeatureRealm().also { marketVocalFeatureRealm ->
        marketVocalFeatureRealm.isEnabled = isEnabled
    }

private fun MarketRemoteFeature.marketRemoteFeatureToRealm(): MarketRemoteFeatureRealm =
    MarketRemoteFeatureRealm().also { marketRemoteFeatureRealm ->
        marketRemoteFeatureRealm.isEnabled = isEnabled
    }

private fun MarketWeighingFeature.marketWeighingFeatureToRealm(): MarketWeighingFeatureRealm =
    MarketWeighingFeatureRealm().also { marketWeighingFeatureRealm ->
        marketWeighingFeatureRealm.isEnabled = isEnabled
        // The weighing range is copied as a single value, with no check on its bounds.
        marketWeighingFeatureRealm.range = range
    }

private fun MarketRecommendationFeature.marketRecommendationFeatureToRealm(): MarketRecommendationFeatureRealm =
    MarketRecommendationFeatureRealm().also { marketRecommendationFeatureRealm ->
        marketRecommendationFeatureRealm.isEnabled = isEnabled
    }

/**
 * Unlike markets, the key here is kept: each entry's key is written to marketName and read back as
 * the map key. For example {"fr" to appliance with id A} becomes a row with marketName "fr" and
 * applianceId A. The result of map is unused; rows reach the result only through add.
 */
private fun Map<String, MarketDefaultAppliance>.marketDefaultAppliancesToRealm(): RealmList<MarketDefaultApplianceRealm> =
    mutableListOf<MarketDefaultApplianceRealm>().apply {
        entries.map { entry ->
            MarketDefaultApplianceRealm().also { marketDefaultApplianceRealm ->
                marketDefaultApplianceRealm.marketName = entry.key
                // The appliance id is renamed to applianceId on the Realm side, so the two models
                // use different field names for the same value.
                marketDefaultApplianceRealm.applianceId = entry.value.id
                marketDefaultApplianceRealm.marketDefaultApplianceCapacity =
                    entry.value.marketDefaultApplianceCapacity.marketDefaultApplianceCapacityToRealm()
            }.also {
                add(it)
            }
        }
    }.run { RealmList(*toTypedArray()) }

/**
 * A nullable receiver lets a market appliance have no capacity. Null maps to null instead of to an
 * empty capacity object.
 */
private fun MarketDefaultApplianceCapacity?.marketDefaultApplianceCapacityToRealm(): MarketDefaultApplianceCapacityRealm? =
    this?.let { marketDefaultApplianceCapacity ->
        MarketDefaultApplianceCapacityRealm().also { marketDefaultApplianceCapacityRealm ->
            marketDefaultApplianceCapacityRealm.unit = marketDefaultApplianceCapacity.unit
            marketDefaultApplianceCapacityRealm.quantity = marketDefaultApplianceCapacity.quantity
        }
    }

/**
 * Reverse of toRealm. It creates a fresh MarketRoot and fills it from the stored lists.
 */
fun MarketRootRealm.fromRealm(): MarketRoot =
    MarketRoot().also { marketRoot ->
        marketRoot.fallbackMarket = fallbackMarket
        marketRoot.markets = markets.marketFromRealm()
        marketRoot.secondaryMarkets = secondaryMarkets.secondaryMarketFromRealm()
    }

/**
 * Rebuilds the markets map with each market's name as its key. A market saved under key "fr" with
 * name "FR" comes back under "FR", so a round trip keeps the keys only when they equal the names.
 */
private fun RealmList<MarketRealm>.marketFromRealm() =
    mutableMapOf<String, Market>().apply {
        this@marketFromRealm.forEach {
            Market().also { market ->
                market.name = it.name
                // The language list and the authorized appliances list are assigned from the
                // RealmList fields without a per-item copy, unlike the toRealm direction, which
                // builds new RealmLists.
                market.availableLang = it.availableLang
                market.brand = it.brand
                market.coachingAuthorizedAppliances = it.coachingAuthorizedAppliances
                market.defaultLang = it.defaultLang
                market.marketDefaultAppliances = it.marketDefaultAppliances.marketDefaultAppliancesFromRealm()
                market.marketFeatures = it.marketFeatures.marketFeatureFromRealm()
            }.also {
                // If two stored markets share a name, put replaces the earlier entry, so the later
                // market in list order is kept and the map has fewer entries than the list.
                put(it.name, it)
            }
        }
    }

/**
 * Turns each stored row back into a primaryMarket to secondaryMarket entry. An empty list gives an
 * empty map.
 */
private fun RealmList<MarketSecondaryMarketRealm>.secondaryMarketFromRealm() =
        mutableMapOf<String, String>().apply {
            this@secondaryMarketFromRealm.forEach {
                // A repeated primaryMarket keeps only the last row's secondaryMarket.
                put(it.primaryMarket, it.secondaryMarket)
            }
        }

/**
 * Mirrors marketFeatureToRealm field for field. The same seven features must be listed in both
 * functions.
 */
private fun MarketFeaturesRealm.marketFeatureFromRealm(): MarketFeatures =
    MarketFeatures().also { marketFeatures ->
        marketFeatures.marketFeedbackFeature = marketFeedbackFeature.marketFeedbackFeatureFromRealm()
        marketFeatures.marketOnBoardingFeature = marketOnBoardingFeature.marketOnBoardingFeatureFromRealm()
        marketFeatures.marketUgcFeature = marketUgcFeature.marketUgcFeatureFromRealm()
        marketFeatures.marketVocalFeature = marketVocalFeature.marketVocalFeatureFromRealm()
        marketFeatures.marketWeighingFeature = marketWeighingFeature.marketWeighingFeatureFromRealm()
        marketFeatures.marketRemoteFeature = marketRemoteFeature.marketRemoteFeatureFromRealm()
        marketFeatures.marketRecommendationFeature = marketRecommendationFeature.marketRecommendationFeatureFromRealm()
    }

private fun MarketFeedbackFeatureRealm.marketFeedbackFeatureFromRealm(): MarketFeedbackFeature =
    MarketFeedbackFeature().also { marketFeedbackFeature ->
        marketFeedbackFeature.isEnabled = isEnabled
        marketFeedbackFeature.mail = mail
    }

private fun MarketOnBoardingFeatureRealm.marketOnBoardingFeatureFromRealm(): MarketOnBoardingFeature =
    MarketOnBoardingFeature().also { marketOnBoardingFeature ->
        marketOnBoardingFeature.isEnabled = isEnabled
    }

private fun MarketUgcFeatureRealm.marketUgcFeatureFromRealm(): MarketUgcFeature =
    MarketUgcFeature().also { marketUgcFeature ->
        marketUgcFeature.isEnabled = isEnabled
        marketUgcFeature.createRecipeUrl = createRecipeUrl
        marketUgcFeature.reportRecipeEmail = reportRecipeEmail
        marketUgcFeature.editRecipeUrl = editRecipeUrl
    }

private fun MarketVocalFeatureRealm.marketVocalFeatureFromRealm(): MarketVocalFeature =
    MarketVocalFeature().also { marketVocalFeature ->
        marketVocalFeature.isEnabled = isEnabled
    }

private fun MarketRemoteFeatureRealm.marketRemoteFeatureFromRealm(): MarketRemoteFeature =
    MarketRemoteFeature().also { marketRemoteFeature ->
        marketRemoteFeature.isEnabled = isEnabled
    }

private fun MarketRecommendationFeatureRealm.marketRecommendationFeatureFromRealm(): MarketRecommendationFeature =
    MarketRecommendationFeature().also { marketRecommendationFeature ->
        marketRecommendationFeature.isEnabled = isEnabled
    }

private fun MarketWeighingFeatureRealm.marketWeighingFeatureFromRealm(): MarketWeighingFeature =
    MarketWeighingFeature().also { marketWeighingFeature ->
        marketWeighingFeature.isEnabled = isEnabled
        marketWeighingFeature.range = range
    }

/**
 * Rebuilds the default-appliance map keyed by marketName, restoring the keys written by
 * marketDefaultAppliancesToRealm. Rows with the same marketName collapse to the last one.
 */
private fun RealmList<MarketDefaultApplianceRealm>.marketDefaultAppliancesFromRealm(): MutableMap<String, MarketDefaultAppliance> =
    mutableMapOf<String, MarketDefaultAppliance>().apply {
        this@marketDefaultAppliancesFromRealm.forEach {
            MarketDefaultAppliance().also { marketDefaultAppliance ->
                marketDefaultAppliance.id = it.applianceId
                marketDefaultAppliance.marketDefaultApplianceCapacity =
                        it.marketDefaultApplianceCapacity.marketDefaultApplianceCapacityFromRealm()
            }.also { appliance ->
                put(it.marketName, appliance)
            }
        }
    }

/**
 * Null-safe mirror of the capacity writer: a missing stored capacity stays null, and an existing
 * one gets its unit and quantity copied into a new object.
 */
private fun MarketDefaultApplianceCapacityRealm?.marketDefaultApplianceCapacityFromRealm(): MarketDefaultApplianceCapacity? =
    this?.let { marketDefaultApplianceCapacityRealm ->
        MarketDefaultApplianceCapacity().also { marketDefaultApplianceCapacity ->
            marketDefaultApplianceCapacity.unit = marketDefaultApplianceCapacityRealm.unit
            marketDefaultApplianceCapacity.quantity = marketDefaultApplianceCapacityRealm.quantity
        }
    }
