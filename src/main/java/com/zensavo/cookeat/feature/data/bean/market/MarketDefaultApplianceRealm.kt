package com.zensavo.cookeat.feature.data.bean.market

import io.realm.RealmObject

/**
 * The appliance proposed by default for a domain (marketName) of a market; the capacity is
 * optional.
 */
open class MarketDefaultApplianceRealm : RealmObject() {

    lateinit var marketName: String
    lateinit var applianceId: String
    /**
     * Null when the appliance has no capacity; the other two fields must be set.
     */
    var marketDefaultApplianceCapacity: MarketDefaultApplianceCapacityRealm? = null
}
