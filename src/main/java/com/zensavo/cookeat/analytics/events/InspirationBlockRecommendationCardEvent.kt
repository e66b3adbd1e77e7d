/*
 * Analytics event for a click on a recommendation card. It copies each constructor value into the
 * inherited parameter map under these file-private keys, which have the same values as the
 * companion keys of InspirationBlockShowRecommendationEvent.
 */
package com.zensavo.cookeat.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

private const val PARAM_GALLERY_ID_KEY = "gallery_id"
private const val PARAM_ALGO_CODE_KEY = "algo_code"
private const val PARAM_ALGO_VERSION_KEY = "algo_version"
private const val PARAM_RECO_TYPE_KEY = "reco_type"
private const val PARAM_RECO_TYPE_FALLBACK = "fallback"
private const val PARAM_RECO_TYPE_NOMINAL = "nominal"
private const val PARAM_RECO_RANKING_KEY = "ranking"
private const val PARAM_RECO_RANKING_MAX_KEY = "max_ranking"
private const val PARAM_RECO_ELEMENT_ID = "element_id"

/**
 * Event launched when a recommendations card is clicked
 */
class InspirationBlockRecommendationCardEvent(
    val galleryId: String,
    val algoCode: String,
    val algoVersion: String,
    val isFallback: Boolean,
    val ranking: Int,
    val maxRanking: Int,
    val elementId: String
) : GSEvent(TYPE) {

    init {
        mMap[PARAM_GALLERY_ID_KEY] = galleryId
        mMap[PARAM_ALGO_CODE_KEY] = algoCode
        mMap[PARAM_ALGO_VERSION_KEY] = algoVersion
        // Only the flag is stored: true gives "fallback" and false gives "nominal".
        mMap[PARAM_RECO_TYPE_KEY] = if (isFallback) {
            PARAM_RECO_TYPE_FALLBACK
        } else {
            PARAM_RECO_TYPE_NOMINAL
        }
        // The map stores strings, so the ranks are written as decimal text, for example 3 becomes
        // "3".
        mMap[PARAM_RECO_RANKING_KEY] = "$ranking"
        mMap[PARAM_RECO_RANKING_MAX_KEY] = "$maxRanking"
        mMap[PARAM_RECO_ELEMENT_ID] = elementId
    }

    companion object {
        const val TYPE: String = "GALLERY_CONSULT"
    }
}
