/*
 * Stores the Facebook SDK application id and application name as a Realm object.
 */
package com.zensavo.cookeat.feature.data.bean.feature

import io.realm.RealmObject

/**
 * Facebook SDK settings.
 */
open class FacebookFeatureRealm : RealmObject() {

    lateinit var appId: String
    lateinit var appName: String
}
