/*
 * Realm record for one program: its key, name, linked resource media, a list of parameter settings
 * and cooking preference strings.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.bean

import io.realm.RealmList
import io.realm.RealmObject

open class RealmProgram : RealmObject() {
    lateinit var key: String
    lateinit var name: String
    lateinit var resourceMedia: RealmResourceMedia
    lateinit var parameterSettings: RealmList<RealmParameterSetting>
    lateinit var cookingPreferences: RealmList<String>
}
