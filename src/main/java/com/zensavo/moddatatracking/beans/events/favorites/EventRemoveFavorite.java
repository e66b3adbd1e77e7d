/*
 * Builds the remove-favorite tracking event, mirroring the add-favorite one but storing its recipe
 * ID under its own key in the base event's parameters.
 */
package com.zensavo.moddatatracking.beans.events.favorites;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventRemoveFavorite extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.REMOVEFAVORITE;
    }

    /**
     * The field 'recipe_id' refers to Recipe 'id'.
     *
     * @param recipeId the recipe ID
     */
    public void setRecipeId(String recipeId) {
        // A null ID throws before addParam runs, leaving the parameters unchanged.
        if (recipeId == null) {
            throw new IllegalArgumentException("The recipe ID can not be null");
        }
        addParam(EventParamKey.REMOVE_FAVORITE_RECIPE_ID, recipeId);
    }
}
