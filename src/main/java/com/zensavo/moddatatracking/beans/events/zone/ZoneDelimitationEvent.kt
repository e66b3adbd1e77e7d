/*
 * Builds a zone delimitation tracking event whose mode, action and surface are all added at
 * construction.
 */
package com.zensavo.moddatatracking.beans.events.zone

import com.zensavo.moddatatracking.EventParamKey
import com.zensavo.moddatatracking.EventType
import com.zensavo.moddatatracking.beans.events.AbsEvent

class ZoneDelimitationEvent(mode: Mode,
                            action: Action,
                            surface: Float
) : AbsEvent() {

    override fun getType(): EventType = EventType.ZONE_DELIMITATION

    init {
        addParam(EventParamKey.ZONE_DELIMITATION_MODE, mode.value)
        addParam(EventParamKey.ZONE_DELIMITATION_ACTION, action.value)
        // Float text follows Kotlin's toString, so 12.5f is sent as "12.5" with no unit attached.
        addParam(EventParamKey.ZONE_DELIMITATION_SURFACE, surface.toString())
    }

    enum class Mode(val value: String) {
        NO_GO_ZONE("no_go_zone"),
        SPOT("spot")
    }

    enum class Action(val value: String) {
        CREATION("creation"),
        MODIFICATION("modification")
    }
}
