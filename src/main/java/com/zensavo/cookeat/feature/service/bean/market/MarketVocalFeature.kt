package com.zensavo.cookeat.feature.service.bean.market

/**
 * Feature for vocal
 *
 */
class MarketVocalFeature {
    /**
     * Stays disabled unless the flag is explicitly set true.
     */
    var isEnabled: Boolean = false
}
