/*
 * A Realm object holding a country and a language, plus an optional rcuLang value.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import io.realm.RealmObject

open class LocalizationDcp : RealmObject() {

    lateinit var country: String
    lateinit var lang: String
    var rcuLang: String? = null
}
