package com.zensavo.cookeat.feature.service.bean.market

/**
 * Feature for onboarding
 *
 */
class MarketOnBoardingFeature {
    /**
     * Stays disabled unless the flag is explicitly set true.
     */
    var isEnabled: Boolean = false
}
