package com.zensavo.cookeat.feature.service.bean.analytics

/**
 * Analytics POJO. Root element of the analytics configuration.
 */
class Analytics {
    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sebAnalytics: SebAnalytics
    lateinit var googleAnalytics: GoogleAnalyticsConfig
}
