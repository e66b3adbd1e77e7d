/*
 * Event of type TYPE that records which notebook menu action was touched, kept as a string under
 * the "action" key of the inherited mMap.
 */
package com.zensavo.modrecipes.api.events.notebook;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event used to save notebook menu events
 */
public class NotebookButtonEvent extends GSEvent {

    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_NOTEBOOK";

    private static final String NOTEBOOK_ACTION = "action";

    public NotebookButtonEvent() {
        super(TYPE);
    }

    public String getNotebookAction() {
        return mMap.get(NOTEBOOK_ACTION);
    }

    public void setNotebookAction(NotebookActions notebookAction) {
        // Stores the action's own value rather than its enum name, so RENAME is stored as
        // "recipe_book_modification".
        mMap.put(NOTEBOOK_ACTION, notebookAction.getValue());
    }

    public enum NotebookActions {
        CREATE("recipe_book_creation"),
        RENAME("recipe_book_modification"),
        DELETE("recipe_book_deletion");

        private final String value;

        NotebookActions(String action) {
            this.value = action;
        }

        public String getValue() {
            return value;
        }
    }
}
