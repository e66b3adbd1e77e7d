package com.zensavo.moddatatracking.beans.events.notebook;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Notebook favorite event. It uses the notebook list key and the per-recipe id key, both of which
 * are optional.
 */
public class EventNotebookFavoriteRecipe extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.FAVORITE_NOTEBOOK;
    }

    /**
     * The list of notebook ids in which the recipe is favorited.
     *
     * @param notebookList The list of notebook ids in which the recipe is favorited
     */
    public void setNotebookList(String notebookList) {
        // The list arrives already joined into one string. Null omits the key.
        if (notebookList != null) {
            addParam(EventParamKey.NOTEBOOK_LIST, notebookList);
        }
    }

    /**
     * The id of the recipe that has been favorited.
     *
     * @param recipeId The id of the recipe that has been favorited
     */
    public void setRecipeId(String recipeId) {
        // A null id is skipped without error, unlike the favorites events that throw.
        if (recipeId != null) {
            addParam(EventParamKey.NOTEBOOK_RECIPE_ID, recipeId);
        }
    }
}
