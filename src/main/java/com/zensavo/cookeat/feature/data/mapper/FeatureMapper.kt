/*
 * Copies feature settings between the service model and Realm classes: feedback settings with
 * their minimum values, plus batch, Facebook and YouTube settings. toRealm creates a FeatureRealm
 * and fills its four nested parts through one private helper each, and fromRealm runs the matching
 * FromRealm helpers back. Each helper creates a fresh target and assigns fields one to one. The
 * two directions must stay symmetric, because a field in one helper but not its partner is lost on
 * a save and load cycle.
 */
package com.zensavo.cookeat.feature.data.mapper

import com.zensavo.cookeat.feature.data.bean.feature.BatchFeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.FacebookFeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.FeedbackFeatureRealm
import com.zensavo.cookeat.feature.data.bean.feature.YoutubeFeatureRealm
import com.zensavo.cookeat.feature.service.bean.feature.BatchFeature
import com.zensavo.cookeat.feature.service.bean.feature.FacebookFeature
import com.zensavo.cookeat.feature.service.bean.feature.Feature
import com.zensavo.cookeat.feature.service.bean.feature.FeedbackFeature
import com.zensavo.cookeat.feature.service.bean.feature.YoutubeFeature

/**
 * The Realm side names its nested fields with a Realm suffix, such as feedbackFeatureRealm, while
 * the service side uses short names such as feedback. Each pair is wired here and mirrored in
 * fromRealm.
 */
fun Feature.toRealm(): FeatureRealm {
    val featureRealm = FeatureRealm()
    featureRealm.feedbackFeatureRealm = feedbackFeatureToRealm(feedback)
    featureRealm.batchFeatureRealm = batchFeatureToRealm(batch)
    featureRealm.facebookFeatureRealm = facebookFeatureToRealm(facebook)
    featureRealm.youtubeFeatureRealm = youtubeFeatureToRealm(youtube)
    return featureRealm
}

/**
 * Nine fields are copied. The same nine appear in feedbackFeatureFromRealm, and a new field needs
 * adding to both.
 */
private fun feedbackFeatureToRealm(feedbackFeature: FeedbackFeature): FeedbackFeatureRealm {
    val feedbackFeatureRealm = FeedbackFeatureRealm()
    feedbackFeatureRealm.feedbackPositionList = feedbackFeature.feedbackPositionList
    feedbackFeatureRealm.minCollectionSize = feedbackFeature.minCollectionSize
    feedbackFeatureRealm.minLaunches = feedbackFeature.minLaunches
    feedbackFeatureRealm.minLaunchesInterval = feedbackFeature.minLaunchesInterval
    feedbackFeatureRealm.minRating = feedbackFeature.minRating
    feedbackFeatureRealm.minRecipeLaunches = feedbackFeature.minRecipeLaunches
    feedbackFeatureRealm.minRecipesWatched = feedbackFeature.minRecipesWatched
    feedbackFeatureRealm.minShoppingListCreated = feedbackFeature.minShoppingListCreated
    feedbackFeatureRealm.minTimeWatching = feedbackFeature.minTimeWatching
    return feedbackFeatureRealm
}

/**
 * Only the key is carried over. The Facebook and YouTube helpers below follow the same shape.
 */
private fun batchFeatureToRealm(batchFeature: BatchFeature): BatchFeatureRealm {
    val batchFeatureRealm = BatchFeatureRealm()
    batchFeatureRealm.apiKey = batchFeature.apiKey
    return batchFeatureRealm
}

/**
 * appId and appName are both copied, and facebookFeatureFromRealm reads back the same pair.
 */
private fun facebookFeatureToRealm(facebookFeature: FacebookFeature): FacebookFeatureRealm {
    val facebookFeatureRealm = FacebookFeatureRealm()
    facebookFeatureRealm.appId = facebookFeature.appId
    facebookFeatureRealm.appName = facebookFeature.appName
    return facebookFeatureRealm
}

private fun youtubeFeatureToRealm(youtubeFeature: YoutubeFeature): YoutubeFeatureRealm {
    val youtubeFeatureRealm = YoutubeFeatureRealm()
    youtubeFeatureRealm.apiKey  = youtubeFeature.apiKey
    return youtubeFeatureRealm
}

/**
 * Builds a new Feature on each call. Its four nested service objects are also new, so reassigning
 * their fields never reaches the Realm object.
 */
fun FeatureRealm.fromRealm(): Feature {
    val feature = Feature()
    feature.feedback = feedbackFeatureFromRealm(feedbackFeatureRealm)
    feature.batch = batchFeatureFromRealm(batchFeatureRealm)
    feature.facebook = facebookFeatureFromRealm(facebookFeatureRealm)
    feature.youtube = youtubeFeatureFromRealm(youtubeFeatureRealm)
    return feature
}

/**
 * Mirrors feedbackFeatureToRealm: the same nine fields in the same order.
 */
private fun feedbackFeatureFromRealm(feedbackFeatureRealm: FeedbackFeatureRealm) : FeedbackFeature {
    val feedbackFeature = FeedbackFeature()
    feedbackFeature.feedbackPositionList = feedbackFeatureRealm.feedbackPositionList
    feedbackFeature.minCollectionSize = feedbackFeatureRealm.minCollectionSize
    feedbackFeature.minLaunches = feedbackFeatureRealm.minLaunches
    feedbackFeature.minLaunchesInterval = feedbackFeatureRealm.minLaunchesInterval
    feedbackFeature.minRating = feedbackFeatureRealm.minRating
    feedbackFeature.minRecipeLaunches = feedbackFeatureRealm.minRecipeLaunches
    feedbackFeature.minRecipesWatched = feedbackFeatureRealm.minRecipesWatched
    feedbackFeature.minShoppingListCreated = feedbackFeatureRealm.minShoppingListCreated
    feedbackFeature.minTimeWatching = feedbackFeatureRealm.minTimeWatching
    return feedbackFeature
}

private fun batchFeatureFromRealm(batchFeatureRealm: BatchFeatureRealm) : BatchFeature {
    val batchFeature = BatchFeature()
    batchFeature.apiKey = batchFeatureRealm.apiKey
    return batchFeature
}

private fun facebookFeatureFromRealm(facebookFeatureRealm: FacebookFeatureRealm) : FacebookFeature {
    val facebookFeature = FacebookFeature()
    facebookFeature.appId = facebookFeatureRealm.appId
    facebookFeature.appName = facebookFeatureRealm.appName
    return facebookFeature
}

/**
 * Last of the four reverse helpers. Like the others, it reads the Realm field directly and writes
 * it into a new service object.
 */
private fun youtubeFeatureFromRealm(youtubeFeatureRealm: YoutubeFeatureRealm): YoutubeFeature {
    val youtubeFeature = YoutubeFeature()
    youtubeFeature.apiKey = youtubeFeatureRealm.apiKey
    return youtubeFeature
}
