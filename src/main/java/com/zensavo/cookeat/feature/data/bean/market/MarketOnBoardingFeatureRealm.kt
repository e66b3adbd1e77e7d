package com.zensavo.cookeat.feature.data.bean.market

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Specific properties for the on boarding feature.
 */
open class MarketOnBoardingFeatureRealm : RealmObject() {

    /**
     * Gson maps the JSON key "enabled" onto this property.
     */
    @SerializedName("enabled")
    var isEnabled: Boolean = false
}
