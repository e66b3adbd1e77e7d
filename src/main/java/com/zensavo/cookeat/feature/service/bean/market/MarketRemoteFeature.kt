package com.zensavo.cookeat.feature.service.bean.market

/**
 * Feature for remote
 *
 */
class MarketRemoteFeature {
    /**
     * Stays disabled unless the flag is explicitly set true.
     */
    var isEnabled: Boolean = false
}
