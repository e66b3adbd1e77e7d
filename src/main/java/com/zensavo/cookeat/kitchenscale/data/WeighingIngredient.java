/*
 * Describes one recipe ingredient to be weighed on the scale. It is usually built from a recipes
 * API ingredient, which supplies its id, names, type, unit and target quantity. The weighing
 * fields (grams measured, already-weighed flag) start at 0 and false and are set later through
 * setters. Equality and hashing use only the functional id and type, so progress updates never
 * change an ingredient's identity.
 */
package com.zensavo.cookeat.kitchenscale.data;

import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;

import java.util.Objects;

/* Ingredient value for weighing */
public class WeighingIngredient {
    private String mFunctionalId;
    private String mNameDisplayed;
    private String mNameReferenced;
    private float mTargetQuantity;
    private IngredientUnit mUnit;
    /**
     * Measured amount in whole grams, separate from the target quantity, which is in mUnit.
     */
    private int mWeighingQuantityGram;
    private boolean mAlreadyWeighed;
    private String mType;

    public WeighingIngredient() {
    }

    public WeighingIngredient(String functionalId) {
        mFunctionalId = functionalId;
    }

    /**
     * Returns null for a null source. Food and type are optional: when absent, the referenced name
     * and type stay null.
     */
    public static WeighingIngredient fromRecipeIngredient(RecipesIngredient recipesIngredient) {
        if (recipesIngredient == null) {
            return null;
        }

        WeighingIngredient weighingIngredient = new WeighingIngredient(recipesIngredient.getFid().getFunctionalId());
        weighingIngredient.setNameDisplayed(recipesIngredient.getApplicationDescription());
        if (recipesIngredient.getFood() != null){
            weighingIngredient.setNameReferenced(recipesIngredient.getFood().getName());
        }
        if(recipesIngredient.getType() != null){
            weighingIngredient.setType(recipesIngredient.getType().getName());
        }
        // The unit may be null when the source ingredient has no unit.
        weighingIngredient.setUnit(IngredientUnit.fromRecipesUnit(recipesIngredient.getUnit()));
        // Copied as given with no conversion, so it is in the ingredient's own unit, not grams.
        weighingIngredient.setTargetQuantity(recipesIngredient.getQuantity());
        return weighingIngredient;
    }


    public String getFunctionalId() {
        return mFunctionalId;
    }

    public void setFunctionalId(String functionalId) {
        mFunctionalId = functionalId;
    }

    public String getNameDisplayed() {
        return mNameDisplayed;
    }

    public void setNameDisplayed(String nameDisplayed) {
        mNameDisplayed = nameDisplayed;
    }

    public String getNameReferenced() {
        return mNameReferenced;
    }

    public void setNameReferenced(String nameReferenced) {
        mNameReferenced = nameReferenced;
    }

    public float getTargetQuantity() {
        return mTargetQuantity;
    }

    public void setTargetQuantity(float targetQuantity) {
        mTargetQuantity = targetQuantity;
    }

    public IngredientUnit getUnit() {
        return mUnit;
    }

    public void setUnit(IngredientUnit unit) {
        mUnit = unit;
    }

    public int getWeighingQuantityGram() {
        return mWeighingQuantityGram;
    }

    public void setWeighingQuantityGram(int weighingQuantityGram) {
        mWeighingQuantityGram = weighingQuantityGram;
    }

    public boolean isAlreadyWeighed() {
        return mAlreadyWeighed;
    }

    public void setAlreadyWeighed(boolean alreadyWeighed) {
        mAlreadyWeighed = alreadyWeighed;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        return "WeighingIngredient{" +
                "mFunctionalId='" + mFunctionalId + '\'' +
                ", mNameDisplayed='" + mNameDisplayed + '\'' +
                ", mNameReferenced='" + mNameReferenced + '\'' +
                ", mTargetQuantity=" + mTargetQuantity +
                ", mUnit=" + mUnit +
                ", mWeighingQuantityGram=" + mWeighingQuantityGram +
                ", mAlreadyWeighed=" + mAlreadyWeighed +
                ", mType='" + mType + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WeighingIngredient that = (WeighingIngredient) o;
        // Two entries with the same functional id but different types are distinct. Quantities,
        // names and the weighed flag are ignored, so changing them keeps set and map membership
        // stable.
        return Objects.equals(mFunctionalId, that.mFunctionalId) &&
                Objects.equals(mType, that.mType);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping hashCode consistent with it.
        return Objects.hash(mFunctionalId, mType);
    }
}
