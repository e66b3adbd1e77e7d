package com.zensavo.cookeat.feature.data.bean.analytics

import io.realm.RealmObject

/**
 * Root of the analytics configuration (analytics.json), as stored in the feature Realm.
 */
open class AnalyticsRealm : RealmObject() {

    /**
     * Both are lateinit: reading one before it is set throws.
     */
    lateinit var sebAnalytics: SebAnalyticsRealm
    lateinit var googleAnalytics: GoogleAnalyticsConfigRealm
}
