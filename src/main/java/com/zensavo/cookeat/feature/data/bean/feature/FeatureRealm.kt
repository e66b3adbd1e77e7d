/*
 * Links one Realm object for each of the four app-wide features (feedback, Batch, Facebook,
 * YouTube), so reading this root gives every feature's settings.
 */
package com.zensavo.cookeat.feature.data.bean.feature

import io.realm.RealmObject

/**
 * Root of features_config.json: the app-wide features.
 */
open class FeatureRealm : RealmObject() {

    lateinit var feedbackFeatureRealm: FeedbackFeatureRealm
    lateinit var batchFeatureRealm: BatchFeatureRealm
    lateinit var facebookFeatureRealm: FacebookFeatureRealm
    lateinit var youtubeFeatureRealm: YoutubeFeatureRealm
}
