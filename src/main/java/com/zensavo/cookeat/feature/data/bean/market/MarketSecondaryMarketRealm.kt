/*
 * Realm object pairing a primary market with a secondary one; Gson fills them from JSON keys
 * "primary" and "secondary".
 */
package com.zensavo.cookeat.feature.data.bean.market

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class MarketSecondaryMarketRealm : RealmObject(){

    @SerializedName("primary")
    lateinit var primaryMarket: String

    @SerializedName("secondary")
    lateinit var secondaryMarket: String

}
