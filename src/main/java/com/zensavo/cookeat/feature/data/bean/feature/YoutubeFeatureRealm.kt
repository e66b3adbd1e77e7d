/*
 * Stores the YouTube player API key as a Realm object, its only field.
 */
package com.zensavo.cookeat.feature.data.bean.feature

import io.realm.RealmObject

/**
 * YouTube player settings.
 */
open class YoutubeFeatureRealm : RealmObject() {

    lateinit var apiKey: String
}
