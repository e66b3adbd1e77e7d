package com.zensavo.cookeat.feature.service.bean.analytics

/**
 * Seb Analytics POJO. SEB Analytics Configuration data.
 */
class SebAnalytics {
    lateinit var ssid: String
    lateinit var environment: String
    lateinit var appName: String
    /**
     * Defaults to false when the configuration omits it.
     */
    var isVerboseMode: Boolean = false
}
