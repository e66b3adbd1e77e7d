/*
 * Lists the two kinds of error a RecipeCacheError can report.
 */
package com.zensavo.modrecipes.api.cache;

public enum RecipeCacheErrorType {
    EMPTY_RESULT,
    PLACEHOLDER
}
