package com.zensavo.cookeat.feature.data.bean.market

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Specific properties for the vocal feature.
 */
open class MarketVocalFeatureRealm : RealmObject() {

    /**
     * Defaults to false, so the vocal feature stays off unless the JSON sets "enabled".
     */
    @SerializedName("enabled")
    var isEnabled: Boolean = false
}
