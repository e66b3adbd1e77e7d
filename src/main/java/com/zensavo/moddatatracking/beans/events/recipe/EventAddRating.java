package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event which is sent after the user add a rating on recipe.
 */
public class EventAddRating extends AbsEvent {

    /**
     * This event reports the RATINGS type even though the class is named for adding a rating.
     */
    @Override
    public EventType getType() {
        return EventType.RATINGS;
    }

    /**
     * Sets the content identifier.
     *
     * @param recipeId The content identifier.
     */
    public void setParamRecipeId(String recipeId) {
        // Both parameters of this event reject null before storing; an empty string still passes.
        if (recipeId == null) {
            throw new IllegalArgumentException("The recipe's variant ID is not valid");
        }
        addParam(EventParamKey.RATING_RECIPE_ID, recipeId);
    }

    /**
     * Sets the rating value.
     *
     * @param ratingValue The rating value.
     */
    public void setParamRatingValue(String ratingValue) {
        if (ratingValue == null) {
            throw new IllegalArgumentException("The recipe's rating value is not valid");
        }
        addParam(EventParamKey.RATING_RATING_VALUE, ratingValue);

    }
}
