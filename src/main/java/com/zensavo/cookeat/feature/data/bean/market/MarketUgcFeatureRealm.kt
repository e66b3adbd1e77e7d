package com.zensavo.cookeat.feature.data.bean.market

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Specific properties for the user generated content feature.
 */
open class MarketUgcFeatureRealm : RealmObject() {

    /**
     * Gson reads JSON key "enabled"; missing keys leave the feature disabled and URLs empty.
     */
    @SerializedName("enabled")
    var isEnabled: Boolean = false
    var createRecipeUrl: String = ""
    var editRecipeUrl: String = ""
    var reportRecipeEmail: String = ""
}
