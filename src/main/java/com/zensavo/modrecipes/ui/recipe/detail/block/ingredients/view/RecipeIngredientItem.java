/*
 * Mutable view model for one ingredient row. It holds an id, a description, a type used for
 * sections, and weighing data: whether the ingredient can be weighed, the displayed quantity and a
 * weighing state. Equality and hashing use only the id and type, which lets the adapter find and
 * replace an item with a fresh instance carrying new weighing data. SORT.BY_TYPE orders items by
 * type so that items of the same type end up next to each other.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view;

import java.util.Comparator;
import java.util.Objects;

public class RecipeIngredientItem {

    private String mIngredientId;

    private boolean mIsWeightible;
    /**
     * Defaults to UNSET; the adapter switches on this value, so it must not be set to null.
     */
    private STATE mWeighingState = STATE.UNSET;

    private String mDescription;
    private String mQuantityDisplayed;

    private String mType;

    public RecipeIngredientItem(String ingredientId) {
        mIngredientId = ingredientId;
    }

    public RecipeIngredientItem(String ingredientId, String description) {
        mIngredientId = ingredientId;
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getIngredientId() {
        return mIngredientId;
    }

    public boolean isWeightible() {
        return mIsWeightible;
    }

    public void setWeightible(boolean weightible) {
        mIsWeightible = weightible;
    }

    public STATE getWeighingState() {
        return mWeighingState;
    }

    public void setWeighingState(STATE weighingState) {
        mWeighingState = weighingState;
    }

    public String getQuantityDisplayed() {
        return mQuantityDisplayed;
    }

    public void setQuantityDisplayed(String quantityDisplayed) {
        mQuantityDisplayed = quantityDisplayed;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecipeIngredientItem that = (RecipeIngredientItem) o;
        // Description, quantity and weighing fields are left out, so an updated copy of an item
        // still equals the one already listed.
        return
                Objects.equals(mIngredientId, that.mIngredientId)
                && Objects.equals(mType, that.mType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mIngredientId, mType);
    }

    public enum STATE {
        UNSET,
        IN_RANGE,
        LOWER,
        HIGHER
    }

    public enum SORT implements Comparator<RecipeIngredientItem> {
        BY_TYPE {
            @Override
            public int compare(RecipeIngredientItem i1, RecipeIngredientItem i2) {
                // String.compareTo makes the order case-sensitive by UTF-16 code unit, e.g. "Zest"
                // sorts before "apple"; if either type is null the pair compares as equal.
                if (i1.getType() != null && i2.getType() != null) {
                    return i1.getType().compareTo(i2.getType());
                }
                return 0;
            }
        }
    }
}
