/*
 * Per-market recommendation switch; stays disabled unless isEnabled is set true.
 */
package com.zensavo.cookeat.feature.service.bean.market

/**
 * Feature for Recommendation
 *
 */
class MarketRecommendationFeature {
    var isEnabled: Boolean = false
}
