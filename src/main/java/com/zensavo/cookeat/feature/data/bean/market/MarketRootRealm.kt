/*
 * Realm-stored root of all market data: market entries, primary-to-secondary pairings, and a
 * fallback market string.
 */
package com.zensavo.cookeat.feature.data.bean.market

import io.realm.RealmList
import io.realm.RealmObject

open class MarketRootRealm : RealmObject() {

    lateinit var markets: RealmList<MarketRealm>
    lateinit var secondaryMarkets: RealmList<MarketSecondaryMarketRealm>
    lateinit var fallbackMarket: String

}
