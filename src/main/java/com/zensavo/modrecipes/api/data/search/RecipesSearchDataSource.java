/*
 * Declares the storage contract for recipe-search settings: one selected yield number and a set of
 * excluded food strings.
 */
package com.zensavo.modrecipes.api.data.search;

public interface RecipesSearchDataSource {
    void saveYieldValueSelected(float yieldValue);

    float getYieldValueSelected();

    void saveExcludedFoodFilter(String excludedFood);

    void deleteExcludedFoodFilter(String excludedFood);

    void resetExcludedFoodFilterStored();

    boolean isExcludedFoodFilterStoredContainValue(String value);
}
