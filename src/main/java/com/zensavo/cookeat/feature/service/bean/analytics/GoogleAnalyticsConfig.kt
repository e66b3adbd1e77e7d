package com.zensavo.cookeat.feature.service.bean.analytics

/**
 * Google Analytics POJO. Google Analytics Configuration data.
 */
class GoogleAnalyticsConfig {
    /**
     * Defaults to false, so tracking stays off unless the configuration enables it.
     */
    var isEnabled: Boolean = false
    lateinit var trackingId: String
    var isAutoActivityTracking: Boolean = false
}
