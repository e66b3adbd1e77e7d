/*
 * Realm wrapper that holds a JSON object as raw text, which the mapper parses.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import io.realm.RealmObject

open class SpecificFieldDcp : RealmObject() {
    lateinit var value: String
}
