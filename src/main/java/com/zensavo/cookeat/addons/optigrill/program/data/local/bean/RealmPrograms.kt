/*
 * Realm record that stores the whole program list as one cacheable object; its CacheObject getters
 * and setters read and write a private cache date and policy identifier kept alongside the list.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local.bean

import com.zensavo.modcache.contract.CacheObject
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class RealmPrograms : RealmObject(), CacheObject {
    lateinit var programs: RealmList<RealmProgram>

    private lateinit var cachePolicyIdentifier: String
    private lateinit var cacheDate: Date

    override fun getCacheDate(): Date = cacheDate

    override fun getCachePolicyIdentifier(): String = cachePolicyIdentifier

    override fun setCachePolicyIdentifier(identifier: String) {
        cachePolicyIdentifier = identifier
    }

    override fun setCacheDate(date: Date) {
        cacheDate = date
    }
}
