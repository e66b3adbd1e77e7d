/*
 * Analytics event for a button touch in recipe search. It builds ACTION from the enum's wire
 * string plus an optional parameter. It reports the same TYPE and ACTION key as RecipeButtonEvent,
 * so the two are indistinguishable once collected apart from the extra see_all_recipe value.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class RecipesSearchButtonEvent extends GSEvent {

    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_RECIPES";

    private static final String PARAM_NAME = "ACTION";

    public enum PARAM_VALUE {
        SEARCH_LAST_SEARCH("last_search"),
        SEARCH_APPLIANCE("search_appliance"),
        SEARCH_PACK("search_pack"),
        SEARCH_COMMUNITY("search_community"),
        SEARCH_FILTER("search_filter"),
        SEARCH_FRIDGE("search_fridge"),
        SEARCH_FOOD_COOKING("search_food_cooking"),
        /**
         * This is the only value absent from RecipeButtonEvent's enum.
         */
        SEARCH_SEE_ALL_RECIPE("see_all_recipe");

        private final String value;

        PARAM_VALUE(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public RecipesSearchButtonEvent(PARAM_VALUE value) {
        // Passing null keeps ACTION equal to the bare enum string.
        this(value, null);
    }

    public RecipesSearchButtonEvent(PARAM_VALUE value, String param) {
        super(TYPE);

        setParamValue(value, param);
    }

    public String getParamValue() {
        return mMap.get(PARAM_NAME);
    }

    private void setParamValue(PARAM_VALUE value, String param) {
        StringBuilder sb = new StringBuilder(value.getValue());
        // For example, SEARCH_SEE_ALL_RECIPE with "42" stores "see_all_recipe_42"; with null or ""
        // it stores "see_all_recipe".
        if (param != null && !param.isEmpty()) {
            sb.append("_").append(param);
        }

        mMap.put(PARAM_NAME, sb.toString());
    }
}
