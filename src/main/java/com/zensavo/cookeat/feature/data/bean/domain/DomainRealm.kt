package com.zensavo.cookeat.feature.data.bean.domain

import io.realm.RealmList
import io.realm.RealmObject

/**
 * A domain and its api key for each environment.
 */
open class DomainRealm : RealmObject() {

    lateinit var name: String
    /**
     * RealmList keeps the keys in their order; reading it unset throws.
     */
    lateinit var apiKeys: RealmList<ApiKeyRealm>
}
