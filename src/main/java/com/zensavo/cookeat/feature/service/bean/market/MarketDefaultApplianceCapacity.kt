/*
 * Holds a capacity's unit and quantity, both stored as strings.
 */
package com.zensavo.cookeat.feature.service.bean.market

class MarketDefaultApplianceCapacity {
    lateinit var unit: String
    lateinit var quantity: String
}
