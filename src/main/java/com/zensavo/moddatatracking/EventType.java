/*
 * Lists the kinds of tracked events, each paired with the string key that toString returns.
 * fromStringValue maps a key back to its constant and falls back to UNKNOWN when no key matches.
 */
package com.zensavo.moddatatracking;

/**
 * Class that defines all available event types for tracking.
 */
public enum EventType {

    /**
     * The fallback for unmatched keys; its own key is "UNKNOWN", so that string maps here too.
     */
    UNKNOWN("UNKNOWN"),

    ADDCOMMENT("ADD_COMMENT"),
    ADDRECIPE("ADD_RECIPE"),
    APPBECOMEACTIVE("APP_BECOME_ACTIVE"),
    APPLIANCEERROR("APPLIANCEERROR"),
    /**
     * Constant names and keys can differ: this constant's key is "FAVORITE_RECIPE", and lookups go
     * by the key.
     */
    ADDFAVORITE("FAVORITE_RECIPE"),
    UPDATEFAVORITERECIPE("UPDATE_FAVORITE_RECIPE"),
    APPLIANCESYNCHRONIZATION("SYNCHRO_APPLIANCE"),
    DATASYNCHRONIZATION("SYNCHRO_DATA"),
    DELETECOMMENT("DELETE_COMMENT"),
    BAKING("BAKING"),
    COOKINGTIME("COOKING_TIME"),
    EDITCOMMENT("EDIT_COMMENT"),
    CONNECTTOAPPLIANCE("CONNECT_TO_APPLIANCE"),
    GETRECIPEPACK("GET_RECIPE_PACK"),
    DISCONNECTFROMAPPLIANCE("DISCONNECT_TO_APPLIANCE"),
    LOADRECIPESTEPS("LOAD_RECIPE_STEPS"),
    MEASUREVALIDATION("MEASURE_VALIDATION"),
    MOBILEPAGELOAD("MOBILEPAGELOAD"),
    ONAIR("ON_AIR"),
    REMOVEFAVORITE("UNFAVORITE_RECIPE"),
    LOSTPASSWORD("LOST_PASSWORD"),
    MOBILELOGIN("MOBILE_LOGIN"),
    MOBILELOGOUT("MOBILE_LOGOUT"),
    SHARE("SHARE"),
    SEARCH("SEARCH"),
    SCHEDULE("SCHEDULE"),
    STATISTICS("STATISTICS"),
    RATINGS("RATINGS_RECIPE"),
    BUTTONTOUCHEDINSIDE("BUTTON_TOUCHED_INSIDE"),
    DISPLAYELEMENT("DISPLAY_ELEMENT"),
    DISPLAYORDER("DISPLAY_ORDER"),
    UPDATEPROFILE("UPDATE_PROFILE"),
    VOCAL("VOCAL"),
    ADD_TO_NOTEBOOK("ADD_TO_NOTEBOOK"),
    DELETE_FROM_NOTEBOOK("DELETE_FROM_NOTEBOOK"),
    FAVORITE_NOTEBOOK("FAVORITE_RECIPE_NOTEBOOK"),
    UNFAVORITE_NOTEBOOK("UNFAVORITE_RECIPE_NOTEBOOK"),
    COOKING_PREFERENCES("COOKING_PREFERENCE"),
    ROOM_CUSTOM("ROOM_CUSTOM"),
    ZONE_DELIMITATION("ZONE_DELIMITATION"),
    GALLERY_EXPOSURE("GALLERY_EXPOSURE"),
    GALLERY_CONSULT("GALLERY_CONSULT"),

    PAIRING_IOT_ERROR("PAIRING_ERROR");

    private String mKey;

    private EventType(String key) {
        this.mKey = key;
    }

    /** Transform the string given in parameter into an EventType enum, UNKNOWN if none matches. */
    public static EventType fromStringValue(String value) {
        // Scans every constant with case-sensitive equals, so "add_comment" and null both end in
        // UNKNOWN.
        for (EventType type : values()) {
            if (type.toString().equals(value)) {
                return type;
            }
        }

        return UNKNOWN;
    }

    /**
     * name() still returns the constant name while toString returns the key: ADDFAVORITE.name() is
     * "ADDFAVORITE", but toString() is "FAVORITE_RECIPE".
     */
    @Override
    public String toString() {
        return mKey;
    }
}
