/*
 * Analytics event for a button touch among recipes. The ACTION value is the enum's wire string,
 * optionally followed by a parameter. Its TYPE and ACTION key are identical to
 * RecipesSearchButtonEvent's, whose enum adds one more value.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class RecipeButtonEvent extends GSEvent {

    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_RECIPES";

    private static final String PARAM_NAME = "ACTION";

    public enum PARAM_VALUE {
        SEARCH_LAST_SEARCH("last_search"),
        SEARCH_APPLIANCE("search_appliance"),
        SEARCH_PACK("search_pack"),
        SEARCH_COMMUNITY("search_community"),
        SEARCH_FILTER("search_filter"),
        SEARCH_FRIDGE("search_fridge"),
        SEARCH_FOOD_COOKING("search_food_cooking");

        private final String value;

        PARAM_VALUE(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public RecipeButtonEvent(PARAM_VALUE value) {
        // A null parameter leaves the bare enum string, e.g. "search_filter".
        this(value, null);
    }

    public RecipeButtonEvent(PARAM_VALUE value, String param) {
        super(TYPE);

        setParamValue(value, param);
    }

    public String getParamValue() {
        return mMap.get(PARAM_NAME);
    }

    private void setParamValue(PARAM_VALUE value, String param) {
        StringBuilder sb = new StringBuilder(value.getValue());
        // Null and empty are handled alike: SEARCH_PACK with "42" stores "search_pack_42", while
        // SEARCH_PACK with "" stores just "search_pack".
        if (param != null && !param.isEmpty()) {
            sb.append("_").append(param);
        }

        mMap.put(PARAM_NAME, sb.toString());
    }
}
