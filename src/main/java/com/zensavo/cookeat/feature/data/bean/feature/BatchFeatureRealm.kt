/*
 * Stores the Batch push API key as a Realm object, its only field.
 */
package com.zensavo.cookeat.feature.data.bean.feature

import io.realm.RealmObject

/**
 * Batch (push) settings.
 */
open class BatchFeatureRealm : RealmObject() {

    lateinit var apiKey: String
}
