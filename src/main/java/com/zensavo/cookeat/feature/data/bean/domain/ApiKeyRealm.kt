package com.zensavo.cookeat.feature.data.bean.domain

import io.realm.RealmObject

/**
 * The api key of a domain for one environment.
 */
open class ApiKeyRealm : RealmObject() {

    /**
     * No primary key: rows are told apart only by these two fields.
     */
    lateinit var environment: String
    lateinit var value: String
}
