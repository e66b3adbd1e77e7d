/*
 * Per-market feedback switch, off by default, plus a mail string.
 */
package com.zensavo.cookeat.feature.service.bean.market

/**
 * Feature for feedback
 *
 */
class MarketFeedbackFeature {
    var isEnabled: Boolean = false
    lateinit var mail: String
}
