/*
 * Analytics event of type FAVORITE_RECIPE that keeps one recipe identifier under the recipe_id key
 * of the inherited mMap.
 */
package com.zensavo.cookeat.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class AddRecipeFavoriteEvent extends GSEvent {
    public static final String TYPE = "FAVORITE_RECIPE";

    private static final String RECIPE_ID = "recipe_id";

    public AddRecipeFavoriteEvent() {
        super(TYPE);
    }

    public GSEvent setRecipeId(String pRecipeId) {
        mMap.put(RECIPE_ID, pRecipeId);
        // Returns this so the id can be set in the same expression that creates the event.
        return this;
    }

    public String getRecipeId() {
        return mMap.get(RECIPE_ID);
    }
}
