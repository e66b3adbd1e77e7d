/*
 * Forwards every recipe-search settings call unchanged to the local Hawk-backed source given at
 * construction. It exposes the same interface, so callers can depend on the contract rather than
 * on the storage.
 */
package com.zensavo.modrecipes.api.data.search;

import androidx.core.util.Preconditions;

public class RecipesSearchRepository implements RecipesSearchDataSource {

    private RecipesSearchDataSource mRecipesSearchLocalDataSource;

    public RecipesSearchRepository(RecipesSearchLocalDataSource recipesSearchLocalDataSource) {
        // Rejects a null source at construction, so the delegating calls never meet a null field;
        // the parameter requires the local implementation, while the field holds the interface.
        mRecipesSearchLocalDataSource = Preconditions.checkNotNull(recipesSearchLocalDataSource);
    }

    @Override
    public void saveYieldValueSelected(float yieldValue) {
        mRecipesSearchLocalDataSource.saveYieldValueSelected(yieldValue);
    }

    @Override
    public float getYieldValueSelected() {
        return mRecipesSearchLocalDataSource.getYieldValueSelected();
    }

    @Override
    public void saveExcludedFoodFilter(String excludedFood) {
        mRecipesSearchLocalDataSource.saveExcludedFoodFilter(excludedFood);
    }

    @Override
    public void deleteExcludedFoodFilter(String excludedFood) {
        mRecipesSearchLocalDataSource.deleteExcludedFoodFilter(excludedFood);
    }

    @Override
    public void resetExcludedFoodFilterStored() {
        mRecipesSearchLocalDataSource.resetExcludedFoodFilterStored();
    }

    @Override
    public boolean isExcludedFoodFilterStoredContainValue(String value) {
        return mRecipesSearchLocalDataSource.isExcludedFoodFilterStoredContainValue(value);
    }
}
