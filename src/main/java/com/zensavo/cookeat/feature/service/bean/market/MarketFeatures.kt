/*
 * Gathers a market's seven feature objects (UGC, feedback, vocal, weighing, onboarding, remote and
 * recommendation); each is lateinit, so reading one before assignment throws.
 */
package com.zensavo.cookeat.feature.service.bean.market

class MarketFeatures {
    lateinit var marketUgcFeature: MarketUgcFeature
    lateinit var marketFeedbackFeature: MarketFeedbackFeature
    lateinit var marketVocalFeature: MarketVocalFeature
    lateinit var marketWeighingFeature: MarketWeighingFeature
    lateinit var marketOnBoardingFeature: MarketOnBoardingFeature
    lateinit var marketRemoteFeature: MarketRemoteFeature
    lateinit var marketRecommendationFeature: MarketRecommendationFeature
}
