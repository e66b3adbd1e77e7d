/*
 * Analytics event for a recommendation card shown on screen. It stores the gallery id, the
 * algorithm code and version and the recommendation type in the inherited map, using the same keys
 * as the click event but no ranking or element id.
 */
package com.zensavo.cookeat.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

/**
 * Event launched when a recommendations card is exposed on the screen
 */
class InspirationBlockShowRecommendationEvent(
    val galleryId: String,
    val algoCode: String,
    val algoVersion: String,
    val isFallback: Boolean
) : GSEvent(TYPE) {

    init {
        mMap[PARAM_GALLERY_ID_KEY] = galleryId
        mMap[PARAM_ALGO_CODE_KEY] = algoCode
        mMap[PARAM_ALGO_VERSION_KEY] = algoVersion
        // Only the boolean is reported, as "fallback" or "nominal".
        mMap[PARAM_RECO_TYPE_KEY] = if (isFallback) PARAM_RECO_TYPE_FALLBACK else PARAM_RECO_TYPE_NOMINAL
    }

    /**
     * These keys are public companion constants, so other code can read event parameters by the
     * same names.
     */
    companion object {
        const val TYPE: String = "GALLERY_EXPOSURE"
        const val PARAM_GALLERY_ID_KEY = "gallery_id"
        const val PARAM_ALGO_CODE_KEY = "algo_code"
        const val PARAM_ALGO_VERSION_KEY = "algo_version"
        const val PARAM_RECO_TYPE_KEY = "reco_type"
        const val PARAM_RECO_TYPE_FALLBACK = "fallback"
        const val PARAM_RECO_TYPE_NOMINAL = "nominal"
    }
}
