/*
 * Builds a room customisation tracking event whose parameters are added after construction through
 * separate setters, in any order. Enum setters send the constant's value string, and boolean
 * setters send "true" or "false". Each setter returns whatever addParam returns.
 */
package com.zensavo.moddatatracking.beans.events.room

import com.zensavo.moddatatracking.EventParamKey
import com.zensavo.moddatatracking.EventType
import com.zensavo.moddatatracking.beans.events.AbsEvent

class RoomCustomEvent : AbsEvent() {

    override fun getType() = EventType.ROOM_CUSTOM

    fun setRoomType(roomType: RoomType) =
        addParam(EventParamKey.ROOM_CUSTOM_ROOM_TYPE, roomType.value)

    fun setFloorType(floorType: FloorType) =
        addParam(EventParamKey.ROOM_CUSTOM_FLOOR_TYPE, floorType.value)

    fun setPowerType(powerType: PowerType) =
        addParam(EventParamKey.ROOM_CUSTOM_POWER_TYPE, powerType.value)

    fun setAuthorizedAccess(authorizedAccess: Boolean) =
        addParam(EventParamKey.ROOM_CUSTOM_AUTHORIZED_ACCESS, authorizedAccess.toString())

    fun setBaseContent(baseContent: Boolean) =
        addParam(EventParamKey.ROOM_CUSTOM_BASE_CONTENT, baseContent.toString())

    /**
     * The value strings, not the constant names, are what gets sent, so LIVING_ROOM becomes
     * "living_room".
     */
    enum class RoomType(val value: String) {
        KITCHEN("kitchen"),
        OFFICE("office"),
        BEDROOM("bedroom"),
        BATHROOM("bathroom"),
        CORRIDOR("corridor"),
        LIVING_ROOM("living_room"),
        DINING_ROOM("dining_room"),
        TOILET("toilet"),
        CLOSET("closet"),
        ENTRANCE_HALL("entrance_hall"),
        KIDS("kids"),
        OTHER("other")
    }

    enum class FloorType(val value: String) {
        CARPET("carpet"),
        WOODEN_FLOOR("wooden_floor"),
        TILES("tiles"),
        OTHER("other")
    }

    /**
     * PowerType.BOOST is sent as "boost" through setPowerType.
     */
    enum class PowerType(val value: String) {
        ECO("eco"),
        STANDARD("standard"),
        BOOST("boost")
    }
}
