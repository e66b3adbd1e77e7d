/*
 * Builds the add-favorite tracking event, whose only parameter is a recipe ID passed to the base
 * event's parameter store.
 */
package com.zensavo.moddatatracking.beans.events.favorites;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventAddFavorite extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.ADDFAVORITE;
    }

    /**
     * The field 'recipe_id' refers to Recipe 'id'.
     *
     * @param recipeId the recipe ID
     */
    public void setRecipeId(String recipeId) {
        // Null is rejected up front, so no null ID is ever added.
        if (recipeId == null) {
            throw new IllegalArgumentException("The recipe ID can not be null");
        }
        addParam(EventParamKey.ADD_FAVORITE_RECIPE_ID, recipeId);
    }
}
