/*
 * Maps each group-by constant to the camel-case string returned by getValue, such as topRecipe for
 * TOP_RECIPE.
 */
package com.zensavo.modrecipes.api.beans.search.query;

public enum RecipesQueryGroupBy {

    TOP_RECIPE("topRecipe"),
    MARKETING_FOOD("marketingFood");

    private String mValue;

    RecipesQueryGroupBy(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
