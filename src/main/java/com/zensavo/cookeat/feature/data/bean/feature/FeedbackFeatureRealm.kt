package com.zensavo.cookeat.feature.data.bean.feature

import io.realm.RealmObject

/**
 * Thresholds of the app feedback request; -1 when the JSON omits one.
 */
open class FeedbackFeatureRealm : RealmObject() {

    /**
     * A zero threshold stays distinct from an omitted one, which keeps -1.
     */
    var minLaunches: Int = -1
    var minLaunchesInterval: Int = -1
    var minTimeWatching: Int = -1
    var minRating: Int = -1
    var minRecipesWatched: Int = -1
    var minRecipeLaunches: Int = -1
    var minShoppingListCreated: Int = -1
    var minCollectionSize: Int = -1
    var feedbackPositionList: Int = -1
}
