/*
 * Realm-stored market record that the mapper turns into a shared Market.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import io.realm.RealmList
import io.realm.RealmObject

open class  MarketDcp : RealmObject() {
    lateinit var name: String

    lateinit var profilePerimeter: String

    lateinit var rcuBaseUrl: String

    var rcuMarket: String? = null
    var rcuBrand: String? = null

    /**
     * The mapper's toBestMarket takes the first entry, so the order of this list matters.
     */
    lateinit var locales: RealmList<LocalizationDcp>

    var defaultAppliances: RealmList<DefaultApplianceDcp>? = null
    var specificFields: SpecificFieldDcp? = null
}
