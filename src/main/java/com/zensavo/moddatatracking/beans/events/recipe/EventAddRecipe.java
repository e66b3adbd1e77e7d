package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * The constructor sets both parameters, so every instance carries the identifier and the json
 * under their keys from creation.
 */
public class EventAddRecipe extends AbsEvent {

    /**
     * Default constructor of {@link EventAddRecipe} class.
     * @param recipeId The content identifier.
     * @param recipeJson The accurate json recipe.
     */
    public EventAddRecipe(String recipeId, String recipeJson) {
        // Neither setter checks for null, so the constructor accepts null values and hands them to
        // addParam.
        setParamRecipeId(recipeId);
        setParamRecipeJson(recipeJson);
    }

    /**
     * Sets the content identifier.
     *
     * @param recipeId The content identifier.
     */
    public void setParamRecipeId(String recipeId) {
        addParam(EventParamKey.ADD_RECIPE_ID, recipeId);
    }

    /**
     * Sets the accurate json recipe.
     *
     * @param recipeJson The accurate json recipe.
     */
    public void setParamRecipeJson(String recipeJson) {
        addParam(EventParamKey.ADD_RECIPE_JSON, recipeJson);
    }

    /**
     * The type is fixed; the parameter keys are specific to adding a recipe.
     */
    @Override
    public EventType getType() {
        return EventType.ADDRECIPE;
    }
}
