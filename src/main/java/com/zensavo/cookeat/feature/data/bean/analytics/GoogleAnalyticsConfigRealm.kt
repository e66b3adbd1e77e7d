package com.zensavo.cookeat.feature.data.bean.analytics

import io.realm.RealmObject

/**
 * Google Analytics settings; the JSON keys are the field names.
 */
open class GoogleAnalyticsConfigRealm : RealmObject() {

    /**
     * Off unless the configuration turns it on; trackingId throws if read unset.
     */
    var isEnabled: Boolean = false
    lateinit var trackingId: String
    var isAutoActivityTracking: Boolean = false
}
