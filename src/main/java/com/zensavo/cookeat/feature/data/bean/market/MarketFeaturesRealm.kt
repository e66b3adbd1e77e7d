/*
 * Links one Realm object for each of the seven market features: Ugc, feedback, vocal, weighing,
 * onboarding, remote and recommendation. All of them are lateinit, so each must be set before it
 * is read.
 */
package com.zensavo.cookeat.feature.data.bean.market

import io.realm.RealmObject

/**
 * The features of a market, one object each.
 */
open class MarketFeaturesRealm : RealmObject() {

    lateinit var marketUgcFeature: MarketUgcFeatureRealm
    lateinit var marketFeedbackFeature: MarketFeedbackFeatureRealm
    lateinit var marketVocalFeature: MarketVocalFeatureRealm
    lateinit var marketWeighingFeature: MarketWeighingFeatureRealm
    lateinit var marketOnBoardingFeature: MarketOnBoardingFeatureRealm
    lateinit var marketRemoteFeature: MarketRemoteFeatureRealm
    lateinit var marketRecommendationFeature: MarketRecommendationFeatureRealm
}
