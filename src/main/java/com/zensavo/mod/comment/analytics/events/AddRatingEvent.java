/*
 * Analytics event of type RATINGS_RECIPE carrying a recipe id and a rating, both stored as strings
 * under fixed keys in the inherited GSEvent map.
 */
package com.zensavo.mod.comment.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class AddRatingEvent extends GSEvent {

    public static final String TYPE = "RATINGS_RECIPE";

    private static final String RATING_RECIPE_ID = "recipe_id";
    private static final String RATING_RATING_VALUE = "rating";

    public AddRatingEvent() {
        super(TYPE);
    }

    public String getRecipeId() {
        return mMap.get(RATING_RECIPE_ID);
    }

    public void setRecipeId(String id) {
        mMap.put(RATING_RECIPE_ID, id);
    }

    public String getRatingValue() {
        return mMap.get(RATING_RATING_VALUE);
    }

    /**
     * The rating is kept exactly as the caller formats it; no numeric check is made.
     */
    public void setRatingValue(String rating) {
        mMap.put(RATING_RATING_VALUE, rating);
    }
}
