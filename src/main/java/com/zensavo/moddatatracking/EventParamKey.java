package com.zensavo.moddatatracking;

/**
 * Class that contains all the keys associated with the custom dimensions for tracking.
 */
public enum EventParamKey {
    // ///////////
    // (START) Global events
    // ///////////
    APP_BECOME_ACTIVE_TYPE("launch_type"),
    // ///////////
    //  (END) Global events
    // ///////////

    // ///////////
    // (START) Recipe add
    // ///////////
    ADD_RECIPE_ID("recipe_id"),
    ADD_RECIPE_JSON("recipe_json"),
    // ///////////
    //  (END) Recipe add
    // ///////////

    // ///////////
    // (START) Packs
    // ///////////
    GET_RECIPE_PACK_ID("pack_id"),
    GET_RECIPE_PACK_TYPE("pack_type"),
    GET_RECIPE_PACK_PRICE("pack_price"),
    GET_RECIPE_PACK_STORE_PLATFORM("store_platform"),
    // ///////////
    //  (END) Packs
    // ///////////

    // ///////////
    // (START) Add comment
    // ///////////
    ADD_COMMENT_RECIPE_ID("recipe_id"),
    ADD_COMMENT_ID("comment_id"),
    ADD_COMMENT_TEXT("comment_text"),
    ADD_COMMENT_TYPE("comment_type"),
    ADD_COMMENT_PRIVACY("comment_privacy"),
    // ///////////
    //  (END) Add comment
    // ///////////

    // ///////////
    // (START) Delete comment
    // ///////////
    DELETE_COMMENT_ID("comment_id"),
    // ///////////
    // (END) Delete comment
    // ///////////

    // ///////////
    // (START) Edit comment
    // ///////////
    EDIT_COMMENT_RECIPE_ID("recipe_id"),
    EDIT_COMMENT_ID("comment_id"),
    EDIT_COMMENT_TEXT("comment_text"),
    EDIT_COMMENT_TYPE("comment_type"),
    /**
     * Sends the same "comment_privacy" key as ADD_COMMENT_PRIVACY, even though the constant name
     * refers to visibility.
     */
    EDIT_COMMENT_IS_VISIBLE("comment_privacy"),
    // ///////////
    //  (END) Edit comment
    // ///////////

    // ///////////
    // (START) Connection to appliance
    // ///////////
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_ID("appliance"),
    /**
     * The appliance id constants in these sections send "appliance", not "appliance_id".
     */
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_CONNECTION_ID("appliance_connection_id"),
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_TYPE("appliance_type"),
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_DATA("appliance_data"),
    CONNECT_TO_APPLIANCE_PARAM_SERIAL_NUMBER("serial_number"),
    // ///////////
    // (END) Connection to appliance
    // ///////////

    // ///////////
    // (START) Disconnect from appliance
    // ///////////
    DISCONNECT_FROM_APPLIANCE_PARAM_APPLIANCE_ID("appliance"),
    DISCONNECT_FROM_APPLIANCE_PARAM_APPLIANCE_CONNECTION_ID("appliance_connection_id"),
    DISCONNECT_FROM_APPLIANCE_PARAM_SERIAL_NUMBER("serial_number"),
    // ///////////
    // (END) Disconnect from appliance
    // ///////////

    // ///////////
    // (START) Appliance synchronization
    // ///////////
    APPLIANCE_SYNCHRONIZATION_PARAM_ELEMENT_TYPE("element_type"),
    APPLIANCE_SYNCHRONIZATION_PARAM_ELEMENT_ID("element_id"),
    APPLIANCE_SYNCHRONIZATION_PARAM_APPLIANCE("appliance"),
    APPLIANCE_SYNCHRONIZATION_PARAM_SERIAL_NUMBER("serial_number"),
    APPLIANCE_SYNCHRONIZATION_PARAM_NB_MEASURE("nb_measure"),
    // ///////////
    // (END) Appliance synchronization
    // ///////////

    // ///////////
    // (START) Appliance error
    // ///////////
    APPLIANCE_ERROR_CODE("error_code"),
    // ///////////
    // (END) Appliance error
    // ///////////

    // ///////////
    // (START) Appliance Data Synchronization
    // ///////////
    DATA_SYNCHRONIZATION_APPLICATION("app"),
    // ///////////
    // (END) Appliance Data Synchronization
    // ///////////

    // ///////////
    // (START) Measure validation
    // ///////////
    MEASUREVALIDATION_PARAM_FOOD_LABEL("food_label"),
    MEASUREVALIDATION_PARAM_MEASURE("measure"),
    MEASUREVALIDATION_PARAM_TARGET_MEASURE("target_measure"),
    MEASUREVALIDATION_PARAM_UNIT("unit"),
    MEASUREVALIDATION_PARAM_RECIPE_ID("recipe_id"),
    MEASUREVALIDATION_PARAM_MODE("mode"),
    // ///////////
    // (END) Measure validation
    // ///////////

    // ///////////
    // (START) Page load
    // ///////////
    MOBILEPAGELOAD_PARAM_ELEMENT_TYPE("element_type"),
    MOBILEPAGELOAD_PARAM_ELEMENT_ID("element_id"),
    MOBILEPAGELOAD_PARAM_SECTION_LABEL("section_label"),
    MOBILEPAGELOAD_PARAM_ELEMENT_LABEL("element_label"),
    // ///////////
    // (END) Page load
    // ///////////

    // ///////////
    // (START) Profile modification
    // ///////////
    UPDATE_PROFILE_PARAM_APPLIANCE_NAME_BEFORE("appliance_name_before"),
    UPDATE_PROFILE_PARAM_APPLIANCE_NAME_AFTER("appliance_name_after"),

    UPDATE_PROFILE_PARAM_ADULTS_NUMBER_BEFORE("adults_number_before"),
    UPDATE_PROFILE_PARAM_ADULTS_NUMBER_AFTER("adults_number_after"),

    UPDATE_PROFILE_PARAM_CHILDREN_NUMBER_BEFORE("children_number_before"),
    UPDATE_PROFILE_PARAM_CHILDREN_NUMBER_AFTER("children_number_after"),

    UPDATE_PROFILE_PARAM_EXCLUDED_FOOD_BEFORE("excluded_food_before"),
    UPDATE_PROFILE_PARAM_EXCLUDED_FOOD_AFTER("excluded_food_after"),

    UPDATE_PROFILE_PARAM_GENDER_BEFORE("gender_before"),
    UPDATE_PROFILE_PARAM_GENDER_AFTER("gender_after"),

    UPDATE_PROFILE_PARAM_DEFAULT_GUEST_NUMBER_BEFORE("default_guest_number_before"),
    UPDATE_PROFILE_PARAM_DEFAULT_GUEST_NUMBER_AFTER("default_guest_number_after"),

    UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_BEFORE("should_receive_offers_before"),
    UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_AFTER("should_receive_offers_after"),
    // ///////////
    // (END) Profile modification
    // ///////////

    // ///////////
    // (START) Favorite addition
    // ///////////
    ADD_FAVORITE_RECIPE_ID("recipe_id"),
    // ///////////
    //  (END) Favorite addition
    // ///////////
    // ///////////
    // (START) Favorite removal
    // ///////////
    REMOVE_FAVORITE_RECIPE_ID("recipe_id"),
    // ///////////
    //  (END) Favorite removal
    // ///////////

    // ///////////
    // (START) Favorite update
    // ///////////
    UPDATE_FAVORITE_ID("favorite_id"),
    UPDATE_FAVORITE_RECIPE_DETAIL("recipe_detail"),
    UPDATE_FAVORITE_RECIPE_ID("recipe_id"),
    // ///////////
    //  (END) Favorite update
    // ///////////

    // ///////////
    // (START) Rating
    // ///////////
    RATING_RECIPE_ID("recipe_id"),
    RATING_RATING_VALUE("rating"),
    // ///////////
    //  (END) Rating
    // ///////////

    // ///////////
    // (START) Button touched inside
    // ///////////
    BUTTON_LINKED_ELEMENT_LABEL("linked_element_label"),
    BUTTON_ACTION("action"),
    // ///////////
    //  (END) Button touched inside
    // ///////////

    // ///////////
    // (START) Display element
    // ///////////
    DISPLAY_ELEMENT_TYPE("element_type"),
    DISPLAY_DISPLAY_CONDITION("display_condition"),
    DISPLAY_X_AXIS("x_axis"),
    DISPLAY_Y_AXIS("y_axis"),
    // ///////////
    // (END) Display element
    // ///////////

    // ///////////
    // (START) Display order
    // ///////////
    DISPLAY_ORDER_ELEMENT_TYPE("element_type"),
    DISPLAY_ORDER_CARD_ORDERED_LIST("card_ordered_list"),
    // ///////////
    // (END) Display order
    // ///////////

    // ///////////
    // (START) Share
    // ///////////
    SHARE_RECIPE_ID("recipe_id"),
    SHARE_METHOD("sharing_method"),
    // ///////////
    // (END) Share
    // ///////////

    // ///////////
    // (START) Schedule
    // ///////////
    SCHEDULE_DAYS("days"),
    SCHEDULE_START_HOUR("start_hour"),
    SCHEDULE_POWER("power"),
    SCHEDULE_NOTIFICATION("notification"),
    // ///////////
    // (END) Schedule
    // ///////////

    // ///////////
    // (START) Statistics
    // ///////////
    STATISTICS_TOTAL_DISTANCE("total_distance"),
    STATISTICS_TOTAL_TIME("total_time"),
    STATISTICS_TOTAL_AREA_CLEARED("total_area_cleared"),
    STATISTICS_TOTAL_NB_CLEANING_RUNS("total_nb_cleaning_runs"),
    // ///////////
    // (END) Statistics
    // ///////////

    // ///////////
    // (START) Cooking Time
    // ///////////
    COOKING_TIME_APPLIANCE("appliance"),
    COOKING_TIME_INGREDIENT_TYPE("ingredient_type"),
    COOKING_TIME_INGREDIENT("ingredient"),
    COOKING_TIME_CUT("cut"),
    COOKING_TIME_TYPE("type"),
    COOKING_TIME_QUANTITY("quantity"),
    COOKING_TIME_COOKING("cooking"),
    // ///////////
    // (END) Cooking Time
    // ///////////

    // ///////////
    // (START) Baking Events
    // ///////////
    BAKING_EVENT_ELEMENT_TYPE("element_type"),
    BAKING_EVENT_ELEMENT_ID("element_id"),
    BAKING_EVENT_STEP_ORDER("step_order"),
    BAKING_EVENT_BAKING_STATE("baking_state"),
    /**
     * Sends "serial_num", while the appliance sections use "serial_number".
     */
    BAKING_EVENT_SERIAL_NUM("serial_num"),
    BAKING_EVENT_RECIPE_JSON("recipe_json"),
    // ///////////
    // (END) Baking Events
    // ///////////

    // ///////////
    // (START) Search
    // ///////////
    SEARCH_FILTERS_INCLUDED("filters_included"),
    SEARCH_FILTERS_EXCLUDED("filters_excluded"),
    SEARCH_KEYWORDS("keywords"),
    // ///////////
    // (END) Search
    // ///////////

    // ///////////
    // (START) On Air
    // ///////////
    ON_AIR_CONNECTION_STATE("connection_state"),
    ON_AIR_ACTION_STATE("action_state"),
    // ///////////
    // (END) On Air
    // ///////////

    // ///////////
    // (START) Vocal
    // ///////////
    VOCAL_STATE("state"),
    VOCAL_COMMAND("command"),
    VOCAL_SESSION_UUID("session_uuid"),
    // ///////////
    // (END) Vocal
    // ///////////

    // ///////////
    // (START) Step By Step Mode
    // ///////////
    STEP_BY_STEP_RECIPE_ID("element_id"),
    STEP_BY_STEP_ELEMENT_TYPE("element_type"),
    STEP_BY_STEP_SECTION_LABEL("section_label"),
    STEP_BY_STEP_ELEMENT_LABEL("element_label"),
    STEP_BY_STEP_STEP_ID("step_id"),
    STEP_BY_STEP_STEP_ORDER("step_order"),
    // ///////////
    // (END) Step By Step Mode
    // ///////////

    // ///////////
    // (START) Notebook
    // ///////////
    NOTEBOOK_ID("notebook_id"),
    NOTEBOOK_RECIPE_LIST("recipe_list"),
    NOTEBOOK_RECIPE_ID("recipe_id"),
    NOTEBOOK_LIST("notebook_list"),
    // ///////////
    // (END) Notebook
    // ///////////

    // ///////////
    // (START) Cooking Preferences
    // ///////////
    COOKING_PREFERENCES_PROGRAM_ID("program_id"),
    COOKING_PREFERENCES_PROGRAM_LABEL("program_label"),
    COOKING_PREFERENCES_PREFERENCES("preferences"),
    // ///////////
    // (END) Cooking Preferences
    // ///////////

    // ///////////
    // (START) Room Custom
    // ///////////
    ROOM_CUSTOM_ROOM_TYPE("room_type"),
    ROOM_CUSTOM_FLOOR_TYPE("floor_type"),
    ROOM_CUSTOM_POWER_TYPE("power_type"),
    ROOM_CUSTOM_AUTHORIZED_ACCESS("authorized_access"),
    ROOM_CUSTOM_BASE_CONTENT("base_content"),
    // ///////////
    // (END) Room Custom
    // ///////////

    // ///////////
    // (START) Zone Delimitation
    // ///////////
    ZONE_DELIMITATION_MODE("mode"),
    ZONE_DELIMITATION_ACTION("action"),
    ZONE_DELIMITATION_SURFACE("surface"),
    // ///////////
    // (END) Zone Delimitation
    // ///////////

    // ///////////
    // (START) Recommendation
    // ///////////
    RECOMMENDATION_GALLERY_ID_KEY("gallery_id"),
    RECOMMENDATION_ALGO_CODE_KEY("algo_code"),
    RECOMMENDATION_ALGO_VERSION_KEY("algo_version"),
    RECOMMENDATION_TYPE_KEY("reco_type"),
    RECOMMENDATION_RANKING_KEY("ranking"),
    RECOMMENDATION_RANKING_MAX_KEY("max_ranking"),
    RECOMMENDATION_ELEMENT_ID("element_id"),
    // ///////////
    // (END) Recommendation
    // ///////////

    // ///////////
    // (START) Pairing IoT
    // ///////////
    PAIRING_IOT_ERROR_TYPE("error_type"),
    /**
     * The last constant has no trailing comma. The semicolon below ends the constant list, so new
     * constants go before it.
     */
    PAIRING_IOT_ERROR_MESSAGE("error_message")
    // ///////////
    // (END) Pairing IoT
    // ///////////
    ;

    /**
     * The key string is the only data per constant. Two constants may carry the same key.
     */
    private String mKey;

    private EventParamKey(String key) {
        mKey = key;
    }

    /** Create an EventParamKey from a string. If the value matches no key, returns null. */
    public static EventParamKey fromStringValue(String value) {
        for (EventParamKey key : values()) {
            if (key.toString().equals(value)) {
                return key;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return mKey;
    }
}
