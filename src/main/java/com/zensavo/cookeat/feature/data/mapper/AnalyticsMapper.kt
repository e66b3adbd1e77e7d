/*
 * Copies analytics settings field by field between the service model and its Realm class, in both
 * directions. toRealm builds a fresh AnalyticsRealm and fills its two nested parts through the
 * private ToRealm helpers, and fromRealm mirrors this with the FromRealm helpers. No state is
 * shared between calls. Each call creates new nested objects rather than reusing the source's.
 */
package com.zensavo.cookeat.feature.data.mapper

import com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm
import com.zensavo.cookeat.feature.data.bean.analytics.GoogleAnalyticsConfigRealm
import com.zensavo.cookeat.feature.data.bean.analytics.SebAnalyticsRealm
import com.zensavo.cookeat.feature.service.bean.analytics.Analytics
import com.zensavo.cookeat.feature.service.bean.analytics.GoogleAnalyticsConfig
import com.zensavo.cookeat.feature.service.bean.analytics.SebAnalytics

/**
 * The result is a new Realm object built with its constructor, and its nested parts are new
 * instances too. Reassigning their fields leaves the source Analytics untouched.
 */
fun Analytics.toRealm(): AnalyticsRealm {
    val analyticsRealm = AnalyticsRealm()
    analyticsRealm.sebAnalytics = sebAnalyticsToRealm(sebAnalytics)
    analyticsRealm.googleAnalytics = googleAnalyticsToRealm(googleAnalytics)
    return analyticsRealm
}

/**
 * Copies four values one to one. A field added to both classes must also be added here and in
 * sebAnalyticsFromRealm, or it is dropped on a save and load cycle.
 */
private fun sebAnalyticsToRealm(sebAnalytics: SebAnalytics): SebAnalyticsRealm {
    val sebAnalyticsRealm = SebAnalyticsRealm()
    sebAnalyticsRealm.appName = sebAnalytics.appName
    sebAnalyticsRealm.environment = sebAnalytics.environment
    sebAnalyticsRealm.isVerboseMode = sebAnalytics.isVerboseMode
    sebAnalyticsRealm.ssid = sebAnalytics.ssid
    return sebAnalyticsRealm
}

/**
 * Carries three values, and googleAnalyticsFromRealm reads back the same three, so the two helpers
 * must be kept in step.
 */
private fun googleAnalyticsToRealm(googleAnalyticsConfig: GoogleAnalyticsConfig): GoogleAnalyticsConfigRealm {
    val googleAnalyticsConfigRealm = GoogleAnalyticsConfigRealm()
    googleAnalyticsConfigRealm.isAutoActivityTracking = googleAnalyticsConfig.isAutoActivityTracking
    googleAnalyticsConfigRealm.isEnabled = googleAnalyticsConfig.isEnabled
    googleAnalyticsConfigRealm.trackingId = googleAnalyticsConfig.trackingId
    return googleAnalyticsConfigRealm
}

/**
 * Reads the two nested Realm parts into new service objects. The result holds no Realm objects,
 * only values read from them.
 */
fun AnalyticsRealm.fromRealm(): Analytics {
    val analytics = Analytics()
    analytics.sebAnalytics = sebAnalyticsFromRealm(sebAnalytics)
    analytics.googleAnalytics = googleAnalyticsFromRealm(googleAnalytics)
    return analytics
}

private fun sebAnalyticsFromRealm(sebAnalyticsRealm: SebAnalyticsRealm): SebAnalytics {
    val sebAnalytics = SebAnalytics()
    sebAnalytics.appName = sebAnalyticsRealm.appName
    sebAnalytics.environment = sebAnalyticsRealm.environment
    sebAnalytics.isVerboseMode = sebAnalyticsRealm.isVerboseMode
    sebAnalytics.ssid = sebAnalyticsRealm.ssid
    return sebAnalytics
}

private fun googleAnalyticsFromRealm(googleAnalyticsConfigRealm: GoogleAnalyticsConfigRealm): GoogleAnalyticsConfig {
    val googleAnalyticsConfig = GoogleAnalyticsConfig()
    googleAnalyticsConfig.isEnabled = googleAnalyticsConfigRealm.isEnabled
    googleAnalyticsConfig.trackingId = googleAnalyticsConfigRealm.trackingId
    googleAnalyticsConfig.isAutoActivityTracking = googleAnalyticsConfigRealm.isAutoActivityTracking
    return googleAnalyticsConfig
}
