/*
 * Pairs a cache error kind with a message. Both are set by the constructor and can be replaced
 * later through the setters.
 */
package com.zensavo.modrecipes.api.cache;

public class RecipeCacheError {

    /**
     * Nothing checks either argument, so both fields keep whatever the caller passed, including
     * null.
     */
    private RecipeCacheErrorType mErrorType;
    private String               mMessage;

    public RecipeCacheError(RecipeCacheErrorType errorType, String message) {
        this.mErrorType = errorType;
        this.mMessage = message;
    }

    public RecipeCacheErrorType getErrorType() {
        return mErrorType;
    }

    public void setErrorType(RecipeCacheErrorType errorType) {
        mErrorType = errorType;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
