package com.zensavo.cookeat.weighing.utils;

import com.zensavo.cookeat.kitchenscale.data.IngredientUnit;
import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient;
import com.zensavo.cookeat.weighing.WeighingConstants;
import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;

import java.math.BigDecimal;
import java.util.List;

/**
 * Convenient class for everything regarding the kitchen scale
 */
public class WeighingUtils {

    private WeighingUtils() {

    }

    /**
     * Check if the recipe has at least one weightable ingredient
     *
     * @param recipe the recipe
     * @return if the recipe has weightable ingredient
     */
    public static boolean hasWeightibleIngredient(RecipesRecipe recipe) {
        if (recipe == null) {
            return false;
        }

        return hasWeightibleIngredient(recipe.getIngredients());
    }

    /**
     * Check if the step has at least one weightable ingredient
     *
     * @param step the step
     * @return if the step has weightable ingredient
     */
    public static boolean hasWeightibleIngredient(RecipesStep step) {
        if (step == null) {
            return false;
        }

        return hasWeightibleIngredient(step.getIngredients());
    }

    /**
     * Check if the list of ingredient has at least one weightable ingredient
     *
     * @param ingredients the ingredients
     * @return if the ingredients list has weightable ingredient
     */
    public static boolean hasWeightibleIngredient(List<RecipesIngredient> ingredients) {
        if (ingredients == null) {
            return false;
        }

        for (RecipesIngredient ingredient : ingredients) {
            final WeighingIngredient weightingIngredient =
                    WeighingIngredient.fromRecipeIngredient(ingredient);
            if (isWeightibleIngredient(weightingIngredient)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if the ingredient is weightable
     *
     * @param ingredient the ingredient
     * @return if the ingredient is weightable
     */
    public static boolean isWeightibleIngredient(WeighingIngredient ingredient) {
        return ingredient != null && WeighingConstants.isWeighingUnit(ingredient.getUnit());
    }

    /**
     * The target quantity is stored in the ingredient's own unit, so it is converted to grams
     * before comparing with the weighed gram quantity; a null ingredient throws.
     */
    public static boolean isIngredientInRange(WeighingIngredient ingredient,
                                              float rangePercentage) {

        final float targetQuantityInGram =
                convertWeightValueFromUnitToGram(ingredient.getTargetQuantity(), ingredient.getUnit());

        return isInIngredientRange(ingredient.getWeighingQuantityGram(),
                                   targetQuantityInGram,
                                   rangePercentage);
    }

    /**
     * Convert a quantity from the given unit to the gram unit
     * If the unit is not a weighing unit, don't do anything
     *
     * @param quantity the quantity in the given unit
     * @param toUnit the unit of the quantity
     * @return the converted quantity
     */
    public static float convertWeightValueFromUnitToGram(float quantity,
                                                         IngredientUnit toUnit) {
        // If it's not a weighing unit don't care about the conversion
        if (!WeighingConstants.isWeighingUnit(toUnit)) {
            return quantity;
        }
        BigDecimal value;
        // Each case divides by the same factor the gram-to-unit conversion multiplies by, so the
        // two methods stay inverses; keep both switches in step when adding a key.
        switch (toUnit.getKey()) {
            case "UNIT_56":
                value = new BigDecimal(quantity / 0.001d);
                quantity = value.floatValue();
                break;
            // This key is already in grams and is returned unchanged.
            case "UNIT_27":
                break;
            case "UNIT_54":
                value = new BigDecimal(quantity / 1000d);
                quantity = value.floatValue();
                break;
            case "UNIT_34":
                value = new BigDecimal(quantity / 0.002204623d);
                quantity = value.floatValue();
                break;
            case "UNIT_95":
                value = new BigDecimal(quantity / 0.002204623d);
                quantity = value.floatValue();
                break;
            case "UNIT_32":
                value = new BigDecimal(quantity / 0.001d);
                quantity = value.floatValue();
                break;
            case "UNIT_22":
                value = new BigDecimal(quantity / 0.01d);
                quantity = value.floatValue();
                break;
            case "UNIT_14":
                value = new BigDecimal(quantity / 0.1d);
                quantity = value.floatValue();
                break;
            case "UNIT_35":
                value = new BigDecimal(quantity / 1d);
                quantity = value.floatValue();
                break;
            case "UNIT_39":
                value = new BigDecimal(quantity / 0.03527396195d);
                quantity = value.floatValue();
                break;
        }

        return quantity;
    }

    /**
     * Convert a quantity from gram to a target unit
     * If the target is not a weighing unit, don't do anything
     *
     * @param gramQuantity the quantity in gram
     * @param toUnit the target unit
     * @return the converted quantity
     */
    public static float convertWeightValueFromGramToUnit(float gramQuantity,
                                                         IngredientUnit toUnit) {
        // If it's not a weighing unit don't care about the conversion
        if (!WeighingConstants.isWeighingUnit(toUnit)) {
            return gramQuantity;
        }
        // Starts as the gram value so a key with no case, or the gram key, returns the input
        // unchanged.
        float quantity = gramQuantity;
        BigDecimal value;
        switch (toUnit.getKey()) {
            // Multiplying factors here must match the dividing factors in the unit-to-gram switch.
            case "UNIT_56":
                value = new BigDecimal(gramQuantity * 0.001d);
                quantity = value.floatValue();
                break;
            case "UNIT_27":
                break;
            case "UNIT_54":
                value = new BigDecimal(gramQuantity * 1000d);
                quantity = value.floatValue();
                break;
            case "UNIT_34":
                value = new BigDecimal(gramQuantity * 0.002204623d);
                quantity = value.floatValue();
                break;
            case "UNIT_95":
                value = new BigDecimal(gramQuantity * 0.002204623d);
                quantity = value.floatValue();
                break;
            case "UNIT_32":
                value = new BigDecimal(gramQuantity * 0.001d);
                quantity = value.floatValue();
                break;
            case "UNIT_22":
                value = new BigDecimal(gramQuantity * 0.01d);
                quantity = value.floatValue();
                break;
            case "UNIT_14":
                value = new BigDecimal(gramQuantity * 0.1d);
                quantity = value.floatValue();
                break;
            case "UNIT_35":
                value = new BigDecimal(gramQuantity * 1d);
                quantity = value.floatValue();
                break;
            case "UNIT_39":
                value = new BigDecimal(gramQuantity * 0.03527396195d);
                quantity = value.floatValue();
                break;
        }

        return quantity;
    }

    /**
     * Check if the quantity is in the range of the target
     *
     * @param quantity the weighed quantity
     * @param targetQuantity the expected quantity
     * @param rangePercentage the allowed deviation, in percent of the target
     * @return if the quantity is in the range of the target
     */
    public static boolean isInIngredientRange(float quantity, float targetQuantity,
                                              float rangePercentage) {
        // The tolerance is a percentage of the target, so it widens with the target: target 200 g
        // at 5 percent allows 190 to 210, both bounds included.
        final float percentageValue = rangePercentage / 100 * targetQuantity;
        final float maxLimitRange = targetQuantity + percentageValue;
        final float minLimitRange = targetQuantity - percentageValue;
        // With a negative percentage the minimum exceeds the maximum and nothing is in range.
        return minLimitRange <= quantity && quantity <= maxLimitRange;
    }
}
