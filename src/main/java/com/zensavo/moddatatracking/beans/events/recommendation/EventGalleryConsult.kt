/*
 * Builds a gallery consultation tracking event entirely in its init block. It records the gallery
 * id, the algorithm code and version, a recommendation type, the ranking and its maximum, and the
 * consulted element id.
 */
package com.zensavo.moddatatracking.beans.events.recommendation

import com.zensavo.moddatatracking.EventParamKey
import com.zensavo.moddatatracking.EventType
import com.zensavo.moddatatracking.beans.events.AbsEvent

private const val RECOMMENDATION_TYPE_FALLBACK = "fallback"
private const val RECOMMENDATION_TYPE_NOMINAL = "nominal"

class EventGalleryConsult(galleryId: String, algoCode: String, algoVersion: String,
                          isFallback: Boolean, ranking: Int, maxRanking: Int, elementId: String) : AbsEvent() {

    override fun getType(): EventType = EventType.GALLERY_CONSULT

    init {
        addParam(EventParamKey.RECOMMENDATION_GALLERY_ID_KEY, galleryId)
        addParam(EventParamKey.RECOMMENDATION_ALGO_CODE_KEY, algoCode)
        addParam(EventParamKey.RECOMMENDATION_ALGO_VERSION_KEY, algoVersion)
        // The boolean becomes one of two strings: true gives "fallback" and false gives "nominal".
        if (isFallback) {
            addParam(EventParamKey.RECOMMENDATION_TYPE_KEY, RECOMMENDATION_TYPE_FALLBACK)
        } else {
            addParam(EventParamKey.RECOMMENDATION_TYPE_KEY, RECOMMENDATION_TYPE_NOMINAL)
        }
        // Numbers are sent as decimal text, so ranking 3 with maxRanking 10 gives "3" and "10".
        addParam(EventParamKey.RECOMMENDATION_RANKING_KEY, ranking.toString())
        addParam(EventParamKey.RECOMMENDATION_RANKING_MAX_KEY, maxRanking.toString())
        addParam(EventParamKey.RECOMMENDATION_ELEMENT_ID, elementId)
    }
}
