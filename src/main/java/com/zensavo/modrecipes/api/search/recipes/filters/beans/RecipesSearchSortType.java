/*
 * Lists recipe sort options, each pairing a sort field key with a title string resource, a
 * direction and a sort type. fromStringValue resolves a query parameter back to its option.
 */
package com.zensavo.modrecipes.api.search.recipes.filters.beans;

import com.zensavo.modrecipes.api.R;

public enum RecipesSearchSortType {
    RELEVANCE("score", R.string.recipes_sort_relevance, "DESC", "standard"),
    POPULARITY("popularity", R.string.recipes_sort_popularity, "DESC", "standard"),
    RATING("rating", R.string.recipes_sort_rating, "DESC", "standard"),
    DATE("publicationDate", R.string.recipes_sort_date, "DESC", "standard"),
    ALPHABETICALLY("title", R.string.recipes_sort_alphabetically, "ASC", "standard"),
    /**
     * YIELD_QUANTITY has -1 in place of a title resource, and it is the only option of type
     * "boost" rather than "standard".
     */
    YIELD_QUANTITY("yield.quantity", -1, "DESC", "boost");

    private final String key;
    private final int titleStringResValue;
    private final String sortDirection;
    private final String sortType;

    RecipesSearchSortType(String key, int titleStringResValue, String sortDirection, String sortType) {
        this.key = key;
        this.titleStringResValue = titleStringResValue;
        this.sortDirection = sortDirection;
        this.sortType = sortType;
    }

    /**
     * The key match is exact and case-sensitive. When nothing matches it returns null, not the
     * default, so the fallback comes from the separate getDefaultSortType call.
     */
    public static RecipesSearchSortType fromStringValue(final String queryParamValue) {
        RecipesSearchSortType[] values = RecipesSearchSortType.values();
        for (RecipesSearchSortType value : values) {
            if (value.key.equals(queryParamValue)) {
                return value;
            }
        }
        return null;
    }

    /**
     * The default is POPULARITY, not RELEVANCE, even though RELEVANCE is declared first.
     */
    public static RecipesSearchSortType getDefaultSortType() {
        return POPULARITY;
    }

    public String getKey() {
        return key;
    }

    public int getTitle() {
        return titleStringResValue;
    }

    public String getSortDirection() {
        return sortDirection;
    }

    public String getType() {
        return sortType;
    }
}
