/*
 * Realm record pairing a parameter key and name with a string default value.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.bean

import io.realm.RealmObject

open class RealmParameterSetting : RealmObject() {
    lateinit var key: String
    lateinit var name: String
    lateinit var defaultValue: String
}
