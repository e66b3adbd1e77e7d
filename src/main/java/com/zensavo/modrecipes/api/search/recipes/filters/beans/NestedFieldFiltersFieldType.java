package com.zensavo.modrecipes.api.search.recipes.filters.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant maps to one or two nested ingredient field paths used in filter requests.
 */
public enum NestedFieldFiltersFieldType {
    QUANTITY("ingredient.quantity"),
    UNIT("ingredient.unit"),
    /**
     * The only constant with two fields, so its value list has both names in this order.
     */
    NAME_PARENT_NAME("ingredient.name", "ingredient.parentName"),
    NAME("ingredient.name");


    private final String firstValue;
    private final String secondValue;

    /**
     * Constructor used in case where there is a single value.
     *
     * @param value value associated.
     */
    NestedFieldFiltersFieldType(String value) {
        this(value, null);
    }

    /**
     * Constructor used in case where there is two values.
     *
     * @param firstValue first value associated.
     * @param secondValue second value associated.
     */
    NestedFieldFiltersFieldType(String firstValue, String secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Get the values associated.
     *
     * @return the values associated.
     */
    public List<String> getValues() {
        // A new list is built on each call, so callers may change it without touching the enum; it
        // holds one or two entries.
        List<String> values = new ArrayList<>();
        values.add(firstValue);
        if (secondValue != null) {
            values.add(secondValue);
        }
        return values;
    }
}
