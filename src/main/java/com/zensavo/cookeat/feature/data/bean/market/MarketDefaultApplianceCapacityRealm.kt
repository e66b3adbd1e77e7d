package com.zensavo.cookeat.feature.data.bean.market

import io.realm.RealmObject

/**
 * Capacity of a default appliance; the quantity is kept as text.
 */
open class MarketDefaultApplianceCapacityRealm : RealmObject() {

    lateinit var unit: String
    /**
     * Any conversion of this text to a number is left to whoever reads it.
     */
    lateinit var quantity: String
}
