/*
 * Holds integer feedback thresholds; each field starts at -1, so an unassigned value differs from
 * zero.
 */
package com.zensavo.cookeat.feature.service.bean.feature

class FeedbackFeature {
    var minLaunches = -1
    var minLaunchesInterval = -1
    var minTimeWatching = -1
    var minRating = -1
    var minRecipesWatched = -1
    var minRecipeLaunches = -1
    var minShoppingListCreated = -1
    var minCollectionSize = -1
    var feedbackPositionList = -1
}
