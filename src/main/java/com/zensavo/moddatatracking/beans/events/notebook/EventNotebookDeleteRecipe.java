package com.zensavo.moddatatracking.beans.events.notebook;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Delete-from-notebook event. It shares the notebook id and recipe list keys with the add event,
 * and the event type alone tells them apart.
 */
public class EventNotebookDeleteRecipe extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.DELETE_FROM_NOTEBOOK;
    }

    /**
     * The notebook id that have been deleted from. If the action was for several notebooks,
     * it may happen that there are several delete_from_notebook events.
     *
     * @param notebookId The notebook id that have been deleted from
     */
    public void setNotebookId(String notebookId) {
        // Null is skipped silently, while an empty string is kept.
        if (notebookId != null) {
            addParam(EventParamKey.NOTEBOOK_ID, notebookId);
        }
    }

    /**
     * An array containing all recipes id that have been deleted
     *
     * @param recipeList An array containing all recipes id that have been deleted
     */
    public void setRecipeList(String recipeList) {
        // The recipe list is passed through as a single string, and null leaves the key out.
        if (recipeList != null) {
            addParam(EventParamKey.NOTEBOOK_RECIPE_LIST, recipeList);
        }
    }
}
