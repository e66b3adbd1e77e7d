package com.zensavo.modrecipes.api.search.recipes.ingredients;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;

import java.io.Serializable;

/**
 * Ingredient to be weighed with a weighing machine.
 */
public class RecipesWeighingIngredient implements Serializable {
    /**
     * Zero means not yet weighed, as isAlreadyWeighed checks for a strictly positive quantity.
     */
    public static final int DEFAULT_WEIGHING_QUANTITY = 0;

    /*
     * Unique identifier of the ingredient.
     */
    @SerializedName("ingredientId")
    private String mIngredientId;

    /*
     * Name of the ingredient to be weighed.
     */
    @SerializedName("ingredientName")
    private String mName;

    /*
     * Weighing quantity, in grams.
     */
    @SerializedName("ingredientQuantity")
    private int mWeighingQuantityGram;

    /*
     * Ingredient quantity formatted for UI display.
     */
    @SerializedName("ingredientValue")
    private String mFormattedValueDisplayed;

    /**
     * Unit and displayed value are not set by any constructor and stay null until set or
     * deserialized.
     */
    @SerializedName("ingredientUnit")
    private RecipesUnit mRecipesUnit;

    /**
     * Constructor.
     *
     * @param ingredientId the identifier of the ingredient to be weighed.
     * @param name         the name of the ingredient to be weighed.
     */
    public RecipesWeighingIngredient(String ingredientId, String name) {
        this(ingredientId, name, DEFAULT_WEIGHING_QUANTITY);
    }

    /**
     * Constructor.
     *
     * @param ingredientId         the identifier of the ingredient to be weighed.
     * @param name                 the name of the ingredient to be weighed.
     * @param weighingQuantityGram the weighing quantity of the ingredient in grams.
     */
    public RecipesWeighingIngredient(String ingredientId, String name, int weighingQuantityGram) {
        mIngredientId = ingredientId;
        mName = name;
        mWeighingQuantityGram = weighingQuantityGram;
    }

    /**
     * Get the ingredient id.
     *
     * @return ingredient id.
     */
    public String getIngredientId() {
        return mIngredientId;
    }

    /**
     * Get the ingredient name.
     *
     * @return ingredient name.
     */
    public String getName() {
        return mName;
    }

    /**
     * Get the weighing quantity (in grams).
     *
     * @return weighing quantity.
     */
    public int getWeighingQuantityGram() {
        return mWeighingQuantityGram;
    }

    /**
     * Set the weighing quantity (in grams).
     *
     * @param weighingQuantityGram the new quantity.
     */
    public void setWeighingQuantityGram(int weighingQuantityGram) {
        mWeighingQuantityGram = weighingQuantityGram;
    }

    /**
     * Indicate whether or not the ingredient has been weighed.
     * We consider an ingredient as weighed if it has got a weighing quantity.
     *
     * @return true if the ingredient has been weighed else false.
     */
    public boolean isAlreadyWeighed() {
        // Zero and negative quantities both count as not weighed.
        return mWeighingQuantityGram > 0;
    }

    public String getFormattedValueDisplayed() {
        return mFormattedValueDisplayed;
    }

    public void setFormattedValueDisplayed(String formattedValueDisplayed) {
        mFormattedValueDisplayed = formattedValueDisplayed;
    }

    public RecipesUnit getRecipesUnit() {
        return mRecipesUnit;
    }

    public void setRecipesUnit(RecipesUnit recipesUnit) {
        mRecipesUnit = recipesUnit;
    }


    /**
     * Equality uses only the ingredient id, so two objects with different quantities or names are
     * equal when their ids match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        RecipesWeighingIngredient that = (RecipesWeighingIngredient) other;

        // A null id throws here, as it does in hashCode.
        return mIngredientId.equals(that.mIngredientId);
    }

    @Override
    public int hashCode() {
        return mIngredientId.hashCode();
    }
}
