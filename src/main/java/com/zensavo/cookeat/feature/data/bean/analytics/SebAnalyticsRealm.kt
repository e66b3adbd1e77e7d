package com.zensavo.cookeat.feature.data.bean.analytics

import io.realm.RealmObject

/**
 * SEB analytics settings; the JSON keys are the field names.
 */
open class SebAnalyticsRealm : RealmObject() {

    lateinit var ssid: String
    lateinit var environment: String
    lateinit var appName: String
    /**
     * Off unless the configuration turns it on; the lateinit strings throw if read unset.
     */
    var isVerboseMode: Boolean = false
}
