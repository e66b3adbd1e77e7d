/*
 * Maps a pack sort query parameter to its sort key and direction; the single constant sorts by
 * "name" in ascending order.
 */
package com.zensavo.modrecipes.api.search.packs.filters.beans;

public enum PacksSearchSortType {
    ALPHABETICALLY("name", "asc");

    private final String key;
    private final String sortDirection;

    PacksSearchSortType(String key, String sortDirection) {
        this.key = key;
        this.sortDirection = sortDirection;
    }

    /**
     * The key match is exact and case-sensitive, so "Name", an unknown value or null finds nothing
     * and returns null rather than a default.
     */
    public static PacksSearchSortType fromStringValue(final String queryParamValue) {
        PacksSearchSortType[] values = PacksSearchSortType.values();
        for (PacksSearchSortType value : values) {
            if (value.key.equals(queryParamValue)) {
                return value;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getSortDirection() {
        return sortDirection;
    }
}
