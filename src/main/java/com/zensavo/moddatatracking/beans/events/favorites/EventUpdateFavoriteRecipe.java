package com.zensavo.moddatatracking.beans.events.favorites;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * The recipe id and detail are taken by the constructor, so every instance is built with both
 * parameters set.
 */
public class EventUpdateFavoriteRecipe extends AbsEvent {
    /**
     * Required params are set here
     *
     * @param recipeId     The field 'recipeId' refers to Recipe 'id'.
     * @param recipeDetail The field 'recipeDetail' return a string containing all the favorites recipe information
     */
    public EventUpdateFavoriteRecipe(String recipeId, String recipeDetail) {
        // The superclass constructor runs first so that the parameter setters below add to a ready
        // event.
        super();
        // Neither constructor argument is checked for null here, and both are passed straight
        // through to the setters.
        setParamRecipeId(recipeId);
        setParamRecipeDetail(recipeDetail);
    }

    /**
     * The field 'recipeId' refers to Recipe 'id'.
     *
     * @param recipeId the recipe ID
     */
    public void setParamRecipeId(String recipeId) {
        addParam(EventParamKey.UPDATE_FAVORITE_RECIPE_ID, recipeId);
    }

    /**
     * The field 'recipeDetail' return a string containing all the favorites recipe information
     *
     * @param recipeDetail the recipe detail described in a string
     */
    public void setParamRecipeDetail(String recipeDetail) {
        addParam(EventParamKey.UPDATE_FAVORITE_RECIPE_DETAIL, recipeDetail);
    }

    /**
     * The field 'favoriteId' refers to the favorite list the recipe will be added in.
     *
     * @param favoriteId the favorite id
     */
    public void setParamFavoriteId(String favoriteId) {
        // This parameter is optional and is not set by the constructor.
        addParam(EventParamKey.UPDATE_FAVORITE_ID, favoriteId);
    }

    @Override
    public EventType getType() {
        return EventType.UPDATEFAVORITERECIPE;
    }
}
