/*
 * Describes each recipe search filter by the field key it targets, its title string resource,
 * whether it takes several values and whether it is a facet. The from method resolves a key back
 * to its constant.
 */
package com.zensavo.modrecipes.api.search.recipes.filters.beans;

import com.zensavo.modrecipes.api.R;

import java.io.Serializable;

public enum FilterType implements Serializable {
    DOMAIN("domain.key", R.string.recipes_filters_domain_title_android, true, false),
    COURSE("courses", R.string.recipes_filters_courses_title, true, true),
    DIFFICULTY("difficulty", R.string.recipes_filters_difficulty_title, true, false),
    DURATION("durations.totalTime", R.string.recipes_filters_duration_title, false, false),
    RATING("rating", R.string.recipes_filters_rate_title, false, true),
    RICH_IN("richIn", R.string.recipes_filters_rich_in_title, true, true),
    RECIPE_TYPE("topRecipe.type.key", R.string.recipes_filters_recipe_type_title, false, false),
    EXCLUDED_FOOD("excludedFoods", R.string.recipes_filters_uneaten_food_title, true, true),
    OCCASIONS("occasions", R.string.recipes_filters_occasions_title, true, true),
    CATEGORIES("categories", R.string.recipes_filters_categories_title, true, true),
    PACKS("filteredPacks", R.string.recipes_filters_pack_title, true, true),
    /**
     * PACK_FILTER uses the same title resource as PACKS, but it targets a different key and is not
     * a facet.
     */
    PACK_FILTER("packs.key", R.string.recipes_filters_pack_title, true, false),
    KITCHENWARE("topRecipe.kitchenwares.key", R.string.recipes_filters_kitchenware_not_selected, true, false),
    /**
     * PRIVACY_LEVEL and STATUS carry -1 in place of a string resource id, so getTitleStringRes
     * returns -1 for them.
     */
    PRIVACY_LEVEL("privacyLevel.key", -1, false, false),
    STATUS("status.key", -1, false, false);

    private final String key;
    private final int titleStringRes;
    private final boolean isMultiValue;
    private final boolean isFacet;

    FilterType(String key, int titleStringRes, boolean isMultiValue, boolean isFacet) {
        this.key = key;
        this.titleStringRes = titleStringRes;
        this.isMultiValue = isMultiValue;
        this.isFacet = isFacet;
    }

    /**
     * Null or empty input returns null at once. Otherwise keys are compared ignoring case, so
     * "COURSES" resolves to COURSE, and an unknown key also yields null.
     */
    public static FilterType from(String value) {
        if (value != null && !value.isEmpty()) {
            FilterType[] values = FilterType.values();
            // The first match is returned. The keys are distinct even ignoring case, so the order
            // of the constants does not change the result.
            for (FilterType value1 : values) {
                if (value1.getKey().equalsIgnoreCase(value)) {
                    return value1;
                }
            }
        }
        return null;
    }

    public boolean isMultiValue() {
        return isMultiValue;
    }

    public boolean isFacet() {
        return isFacet;
    }

    public String getKey() {
        return key;
    }

    public int getTitleStringRes() {
        return titleStringRes;
    }

}
