package com.zensavo.modrecipes.api.foodcooking.detail;

import com.zensavo.modrecipes.api.R;

/**
 * The criteria of a food cooking search, each a search facet (key) named in the picker by its
 * title. Freshness, cutting, cooking and cooking mode are recipe classifications (facet
 * "classifications.key_" + type), whose keys start with the classification key; the yield is the
 * recipe's yield quantity and has no classification.
 */
public enum FoodCookingFacetType {
    FRESHNESS("classifications.key_FRESHNESS", "RC_FRESHNESS", R.string.recipes_foodcooking_criteria_freshness_title),
    CUTTING("classifications.key_CUTTING", "RC_CUTTING", R.string.recipes_foodcooking_criteria_cutting_title),
    /**
     * YIELD's classification key is null; check before using getClassificationKey as a prefix.
     */
    YIELD("yield", null, R.string.recipes_foodcooking_criteria_yield_title),
    COOKING("classifications.key_COOKING", "RC_COOKING", R.string.recipes_foodcooking_criteria_cooking_title),
    COOKING_MODE("classifications.key_COOKING_MODE", "RC_COOKING_MODE", R.string.recipes_foodcooking_criteria_cooking_mode_title);

    /**
     * The facet name sent in the search.
     */
    private final String key;
    private final String classificationKey;
    private final int titleStringRes;

    FoodCookingFacetType(String key, String classificationKey, int titleStringRes) {
        this.key = key;
        this.classificationKey = classificationKey;
        this.titleStringRes = titleStringRes;
    }

    public String getKey() {
        return key;
    }

    public String getClassificationKey() {
        return classificationKey;
    }

    /**
     * A string resource id, not text; resolve it with a Context.
     */
    public int getTitleStringRes() {
        return titleStringRes;
    }
}
