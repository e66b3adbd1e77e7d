/*
 * Realm record for one media item, holding its key, type, original and thumbnail as strings.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.bean

import io.realm.RealmObject

open class RealmMedia : RealmObject() {
    lateinit var key: String
    lateinit var type: String
    lateinit var original: String
    lateinit var thumbnail: String
}
