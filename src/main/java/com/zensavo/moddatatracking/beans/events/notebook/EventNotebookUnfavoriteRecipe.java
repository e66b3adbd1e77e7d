package com.zensavo.moddatatracking.beans.events.notebook;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * The unfavorite counterpart uses the same keys as the favorite event and differs only in event
 * type.
 */
public class EventNotebookUnfavoriteRecipe extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.UNFAVORITE_NOTEBOOK;
    }

    /**
     * The list of notebook ids from which the recipe is unfavorited.
     *
     * @param notebookList The list of notebook ids from which the recipe is unfavorited
     */
    public void setNotebookList(String notebookList) {
        // Null omits the key, and an empty string is still sent.
        if (notebookList != null) {
            addParam(EventParamKey.NOTEBOOK_LIST, notebookList);
        }
    }

    /**
     * The id of the recipe that has been unfavorited.
     *
     * @param recipeId The id of the recipe that has been unfavorited
     */
    public void setRecipeId(String recipeId) {
        // A null id is silently left out, so the event can be sent with no recipe id at all.
        if (recipeId != null) {
            addParam(EventParamKey.NOTEBOOK_RECIPE_ID, recipeId);
        }
    }
}
