package com.zensavo.cookeat.feature.service.bean.market

/**
 * Feature for weighing
 *
 */
class MarketWeighingFeature {
    /**
     * Disabled by default; range is the allowed deviation of a weighing, in percent.
     */
    var isEnabled: Boolean = false
    /**
     * Read as a percentage: 5f means a 5% allowed deviation.
     */
    var range: Float = 0f
}
