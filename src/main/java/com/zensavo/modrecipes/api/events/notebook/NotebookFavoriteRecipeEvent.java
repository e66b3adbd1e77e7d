/*
 * Event of type TYPE carrying a recipe id and a notebook list under the public key constants;
 * getParamValue reads either back when given one of those keys.
 */
package com.zensavo.modrecipes.api.events.notebook;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event to save a recipe added to notebooks as favorite
 */
public class NotebookFavoriteRecipeEvent extends GSEvent {

    public static final String TYPE = "FAVORITE_RECIPE_NOTEBOOK";

    public static final String NOTEBOOK_RECIPE_ID = "recipe_id";
    public static final String NOTEBOOK_LIST = "notebook_list";

    public NotebookFavoriteRecipeEvent() {
        super(TYPE);
    }

    public void setNotebookList(String recipeId) {
        // Null input is ignored, so a previously set value survives.
        if (recipeId == null)
            return;
        mMap.put(NOTEBOOK_LIST, recipeId);
    }

    public void setRecipeId(String recipeId) {
        if (recipeId == null)
            return;
        mMap.put(NOTEBOOK_RECIPE_ID, recipeId);
    }

    public String getParamValue(String paramName) {
        return mMap.get(paramName);
    }
}
