package com.zensavo.moddatatracking.beans.events.notebook;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Add-to-notebook event whose parameters are both optional.
 */
public class EventNotebookAddRecipe extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.ADD_TO_NOTEBOOK;
    }

    /**
     * The notebook id in which the recipes are added. If the action was for several
     * notebooks, it may happen that there are several add_to_notebook events.
     *
     * @param notebookId The notebook id in which the recipes are added
     */
    public void setNotebookId(String notebookId) {
        // Null is ignored rather than thrown, so the key is simply absent. An empty string is
        // still added.
        if (notebookId != null) {
            addParam(EventParamKey.NOTEBOOK_ID, notebookId);
        }
    }

    /**
     * An array containing all recipes id that have been added.
     *
     * @param recipeList An array containing all recipes id that have been added
     */
    public void setRecipeList(String recipeList) {
        // The recipe ids come as one pre-built string, which this class neither parses nor
        // validates.
        if (recipeList != null) {
            addParam(EventParamKey.NOTEBOOK_RECIPE_LIST, recipeList);
        }
    }
}
