/*
 * Realm record linking a resource identifier to one stored media item.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.bean

import io.realm.RealmObject

open class RealmResourceMedia : RealmObject() {
    lateinit var identifier: String
    lateinit var media: RealmMedia
}
