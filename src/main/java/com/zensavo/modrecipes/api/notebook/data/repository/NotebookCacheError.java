package com.zensavo.modrecipes.api.notebook.data.repository;

/**
 * Error reported by the notebooks cache: a message only.
 */
public class NotebookCacheError {

    /**
     * Final, so an error never changes after it is made.
     */
    private final String mMessage;

    public NotebookCacheError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
