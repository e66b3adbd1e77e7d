package com.zensavo.cookeat.feature.data.bean.market

import io.realm.RealmList
import io.realm.RealmObject

/**
 * A market of market.json: its brand, languages, features and default appliances.
 */
open class MarketRealm : RealmObject() {

    /**
     * All fields are lateinit, the lists included, so each must be set before a stored market is
     * read.
     */
    lateinit var name: String
    lateinit var brand: String
    lateinit var defaultLang: String
    lateinit var availableLang: RealmList<String>
    lateinit var coachingAuthorizedAppliances: RealmList<String>
    lateinit var marketFeatures: MarketFeaturesRealm
    lateinit var marketDefaultAppliances: RealmList<MarketDefaultApplianceRealm>
}
