/*
 * A Realm row wrapping one stored configuration with the version, country and language it was
 * fetched for, plus its expiry timestamp.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ConfigurationCache : RealmObject() {

    /**
     * The primary key gives one row per version; country and language are not part of it.
     */
    @PrimaryKey
    lateinit var version: String
    lateinit var country: String
    lateinit var lang: String

    lateinit var configurationDcp: ConfigurationDcp

    var refreshAfter: Long = 0

    /**
     * These field names are used in queries and must match the property names.
     */
    companion object {
        const val VERSION_FIELD = "version"
        const val COUNTRY_FIELD = "country"
        const val LANG_FIELD = "lang"
    }
}
