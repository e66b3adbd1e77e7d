/*
 * Realm object for a market's feedback settings: Gson fills isEnabled from the JSON key "enabled",
 * which defaults to false, and mail defaults to empty.
 */
package com.zensavo.cookeat.feature.data.bean.market

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Specific properties for the feedback feature.
 */
open class MarketFeedbackFeatureRealm : RealmObject() {

    @SerializedName("enabled")
    var isEnabled: Boolean = false
    var mail: String = ""
}
