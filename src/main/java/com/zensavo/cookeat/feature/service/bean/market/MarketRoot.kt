/*
 * Holds markets by key, a secondaryMarkets string map and a fallbackMarket string.
 */
package com.zensavo.cookeat.feature.service.bean.market

class MarketRoot {

    lateinit var markets: Map<String, Market>
    lateinit var secondaryMarkets: Map<String, String>
    lateinit var fallbackMarket: String

}
