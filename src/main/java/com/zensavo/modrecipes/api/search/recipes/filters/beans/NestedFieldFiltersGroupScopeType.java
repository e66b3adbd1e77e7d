/*
 * Names the scope of a nested field filter group; its single constant RECIPE carries "recipe",
 * which getValue returns.
 */
package com.zensavo.modrecipes.api.search.recipes.filters.beans;

public enum NestedFieldFiltersGroupScopeType {
    RECIPE("recipe");

    private final String value;

    NestedFieldFiltersGroupScopeType(String value) {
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
