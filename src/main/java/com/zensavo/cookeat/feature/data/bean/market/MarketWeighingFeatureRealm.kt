/*
 * Realm object holding the weighing feature's on/off flag, read by Gson from JSON key "enabled",
 * plus a float range.
 */
package com.zensavo.cookeat.feature.data.bean.market

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Specific properties for the weighing feature.
 */
open class MarketWeighingFeatureRealm : RealmObject() {

    @SerializedName("enabled")
    var isEnabled: Boolean = false
    var range: Float = 0f
}
