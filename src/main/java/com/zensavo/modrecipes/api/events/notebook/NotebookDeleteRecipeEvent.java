/*
 * Event of type TYPE carrying a recipe list and a notebook id under the public key constants,
 * which callers pass back to getParamValue to read them.
 */
package com.zensavo.modrecipes.api.events.notebook;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event to save delete from notebooks
 */
public class NotebookDeleteRecipeEvent extends GSEvent {

    public static final String TYPE = "DELETE_FROM_NOTEBOOK";

    public static final String NOTEBOOK_RECIPE_LIST = "recipe_list";
    public static final String NOTEBOOK_ID = "notebook_id";

    public NotebookDeleteRecipeEvent() {
        super(TYPE);
    }

    public void setRecipeList(String recipeId) {
        // A null argument leaves any earlier value in place rather than storing null.
        if (recipeId == null)
            return;
        mMap.put(NOTEBOOK_RECIPE_LIST, recipeId);
    }

    public void setNotebookId(String notebookId) {
        if (notebookId == null)
            return;
        mMap.put(NOTEBOOK_ID, notebookId);
    }

    public String getParamValue(String paramName) {
        return mMap.get(paramName);
    }
}
