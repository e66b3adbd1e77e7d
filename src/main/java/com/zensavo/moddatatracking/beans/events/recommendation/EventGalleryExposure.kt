/*
 * Builds a gallery exposure tracking event with the same gallery, algorithm and recommendation
 * type parameters as EventGalleryConsult, but without ranking or element id.
 */
package com.zensavo.moddatatracking.beans.events.recommendation

import com.zensavo.moddatatracking.EventParamKey
import com.zensavo.moddatatracking.EventType
import com.zensavo.moddatatracking.beans.events.AbsEvent

private const val RECOMMENDATION_TYPE_FALLBACK = "fallback"
private const val RECOMMENDATION_TYPE_NOMINAL = "nominal"

class EventGalleryExposure(galleryId: String, algoCode: String, algoVersion: String, isFallback: Boolean) : AbsEvent() {

    override fun getType(): EventType = EventType.GALLERY_EXPOSURE

    init {
        addParam(EventParamKey.RECOMMENDATION_GALLERY_ID_KEY, galleryId)
        addParam(EventParamKey.RECOMMENDATION_ALGO_CODE_KEY, algoCode)
        addParam(EventParamKey.RECOMMENDATION_ALGO_VERSION_KEY, algoVersion)
        // true records "fallback" and false records "nominal", matching the values used by the
        // consultation event.
        if (isFallback) {
            addParam(EventParamKey.RECOMMENDATION_TYPE_KEY, RECOMMENDATION_TYPE_FALLBACK)
        } else {
            addParam(EventParamKey.RECOMMENDATION_TYPE_KEY, RECOMMENDATION_TYPE_NOMINAL)
        }
    }
}
