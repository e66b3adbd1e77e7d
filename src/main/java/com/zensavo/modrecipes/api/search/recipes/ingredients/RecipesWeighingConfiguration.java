/*
 * Mutable holder for whether weighing is available and for its range; until set, these default to
 * false and 0.
 */
package com.zensavo.modrecipes.api.search.recipes.ingredients;

public class RecipesWeighingConfiguration {
    private boolean mIsAvailable;
    private float mRange;

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public void setAvailable(boolean available) {
        mIsAvailable = available;
    }

    public float getRange() {
        return mRange;
    }

    public void setRange(float range) {
        mRange = range;
    }
}
