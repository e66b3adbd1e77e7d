/*
 * Builds an analytics event of type BUTTON_TOUCHED_INSIDE_HOME_RECIPE. Its single ACTION
 * parameter, stored in the inherited mMap, names the tile kind and appends the tile's index.
 */
package com.zensavo.cookeat.inspiration.block.recipe.analytics;

import com.zensavo.modeventcollector.events.GSEvent;

public class TileRecipeHomeButtonEvent extends GSEvent {
    // TYPE
    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_HOME_RECIPE";
    private static final String PARAM_NAME = "ACTION";

    /**
     * Enum for Param ACTION
     * The tile index is appended to the value, e.g. home_community_recipe_1, home_brand_recipe_1
     */
    public enum ParamActionValue {
        RECIPE_UGC("home_community_recipe"),
        BRAND("home_brand_recipe");

        private final String value;

        ParamActionValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public TileRecipeHomeButtonEvent(ParamActionValue action, int id) {
        super(TYPE);

        setParamAction(action, id);
    }

    public String getActionValue() {
        return mMap.get(PARAM_NAME);
    }

    private void setParamAction(ParamActionValue action, int id) {
        // Joins the enum value and the index with an underscore, e.g. RECIPE_UGC and 3 give
        // "home_community_recipe_3"; getActionValue reads the same ACTION key back.
        mMap.put(PARAM_NAME, action.getValue() + "_" + id);
    }
}
