/*
 * A Realm-persisted configuration payload holding a client id, lists of domains and markets,
 * upgrade flags, market entries, a fallback mode and optional extra fields.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback
import io.realm.RealmList
import io.realm.RealmObject

open class ConfigurationDcp : RealmObject() {

    lateinit var clientId: String
    lateinit var availableDomains: RealmList<String>
    lateinit var availableMarkets: RealmList<String>

    var mustUpgrade: Boolean = false

    var shouldUpgrade: Boolean = false

    lateinit var markets: RealmList<MarketDcp>

    /**
     * Stored as the enum's string form, since Realm cannot persist enums directly, and defaults to
     * NONE.
     */
    var fallback: String = Fallback.NONE.toString()

    var specificFields: SpecificFieldDcp? = null
}
