/*
 * Declares the set of Realm model classes that make up the schema of the Realm file opened by
 * CookeatFeatureLocalDataSource, which passes an instance of this module to
 * RealmConfiguration.Builder.modules. Only classes listed here can be stored in or queried from
 * that file. This includes the nested types that the root objects reference, such as the market
 * sub-features and domain environments.
 */
package com.zensavo.cookeat.feature.data.local

import com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm
import com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm
import com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm
import com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm
import com.zensavo.cookeat.feature.data.bean.domain.ApiKeyRealm
import com.zensavo.cookeat.feature.data.bean.domain.DomainRealm
import com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm
import com.zensavo.cookeat.feature.data.bean.domain.EnvironmentRealm
import com.zensavo.cookeat.feature.data.bean.domain.IotConfigurationRealm
import com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm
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

import io.realm.annotations.RealmModule

/**
 * Every Realm class reachable from a stored root, and not only the roots queried directly, has to
 * appear in this list; a model class left out cannot be used in that Realm. Adding or removing an
 * entry changes the schema. Because the data source opens with deleteRealmIfMigrationNeeded, a
 * device holding an older file then has its stored data discarded on the next open and must load
 * it again.
 */
@RealmModule(
    classes = arrayOf(
        FeatureRealm::class,
        FeedbackFeatureRealm::class,
        BatchFeatureRealm::class,
        FacebookFeatureRealm::class,
        YoutubeFeatureRealm::class,
        AnalyticsRealm::class,
        GoogleAnalyticsConfigRealm::class,
        SebAnalyticsRealm::class,
        DomainRealm::class,
        DomainRootRealm::class,
        EnvironmentRealm::class,
        ApiKeyRealm::class,
        MarketDefaultApplianceCapacityRealm::class,
        MarketDefaultApplianceRealm::class,
        MarketFeaturesRealm::class,
        MarketFeedbackFeatureRealm::class,
        MarketRealm::class,
        MarketRootRealm::class,
        MarketSecondaryMarketRealm::class,
        MarketUgcFeatureRealm::class,
        MarketVocalFeatureRealm::class,
        MarketWeighingFeatureRealm::class,
        MarketOnBoardingFeatureRealm::class,
        MarketRemoteFeatureRealm::class,
        MarketRecommendationFeatureRealm::class,
        ConfigurationRealm::class,
        IotConfigurationRealm::class
    )
)
/**
 * Holds no members; its instance only carries the annotation above.
 */
class FeatureModule
