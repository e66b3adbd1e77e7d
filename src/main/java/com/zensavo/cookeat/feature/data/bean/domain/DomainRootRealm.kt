package com.zensavo.cookeat.feature.data.bean.domain

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Root of domain.json: the known environments and the domains with their api keys.
 */
open class DomainRootRealm : RealmObject() {

    /**
     * Both lists are lateinit and throw if read before they are set.
     */
    lateinit var environments: RealmList<EnvironmentRealm>
    lateinit var domains: RealmList<DomainRealm>
}
