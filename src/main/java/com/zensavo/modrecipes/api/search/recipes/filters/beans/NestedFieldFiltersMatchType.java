/*
 * Names how a nested field filter matches; the single constant LESS_THAN carries "lessThan", which
 * getValue returns.
 */
package com.zensavo.modrecipes.api.search.recipes.filters.beans;

public enum NestedFieldFiltersMatchType {
    LESS_THAN("lessThan");

    private final String value;

    NestedFieldFiltersMatchType(String value) {
        this.value = value;
    }

    /**
     * Get value.
     *
     * @return the value associated.
     */
    public String getValue() {
        return value;
    }
}
