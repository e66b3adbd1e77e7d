/*
 * Pairs an appliance id with an optional, nullable capacity.
 */
package com.zensavo.cookeat.feature.service.bean.market

class MarketDefaultAppliance {
    lateinit var id: String
    var marketDefaultApplianceCapacity: MarketDefaultApplianceCapacity? = null
}
