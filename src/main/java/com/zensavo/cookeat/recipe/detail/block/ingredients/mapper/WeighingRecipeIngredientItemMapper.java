package com.zensavo.cookeat.recipe.detail.block.ingredients.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient;
import com.zensavo.cookeat.weighing.utils.WeighingFormatter;
import com.zensavo.cookeat.weighing.utils.WeighingUtils;
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view.RecipeIngredientItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the weighing state of ingredients into ingredient rows of the recipe detail: a weightible
 * ingredient shows its target quantity until it is weighed, then the weighed quantity and whether
 * it is in the allowed range of the target; the others are checked once marked as weighed.
 */
public class WeighingRecipeIngredientItemMapper {

    private WeighingRecipeIngredientItemMapper() {
    }

    /**
     * @param rangePercentage the allowed deviation from the target, in percent
     */
    @Nullable
    public static RecipeIngredientItem from(@Nullable WeighingIngredient ingredient, float rangePercentage) {
        // A null ingredient maps to null, which the list overload then drops.
        if (ingredient == null) {
            return null;
        }
        RecipeIngredientItem item = new RecipeIngredientItem(ingredient.getFunctionalId(), ingredient.getNameDisplayed());
        item.setType(ingredient.getType());

        boolean weightible = WeighingUtils.isWeightibleIngredient(ingredient);
        item.setWeightible(weightible);

        // Not yet weighed: every ingredient is UNSET, but only a weightible one shows its target,
        // in its own unit.
        if (!ingredient.isAlreadyWeighed()) {
            item.setWeighingState(RecipeIngredientItem.STATE.UNSET);
            if (weightible) {
                item.setQuantityDisplayed(WeighingFormatter.formatWeightInDcpFormat(ingredient.getTargetQuantity(), ingredient.getUnit()));
            }
        } else if (!weightible) {
            // Weighed but not weightible: marked as done, with no quantity shown.
            item.setWeighingState(RecipeIngredientItem.STATE.IN_RANGE);
        } else {
            // The weighed quantity is held in grams and converted back to the ingredient's unit
            // for display.
            item.setQuantityDisplayed(WeighingFormatter.convertAndFormatGramWeightInDcpFormat(
                    ingredient.getWeighingQuantityGram(), ingredient.getUnit()));
            if (WeighingUtils.isIngredientInRange(ingredient, rangePercentage)) {
                item.setWeighingState(RecipeIngredientItem.STATE.IN_RANGE);
            } else {
                // The target is converted to grams so that both sides of the comparison use one
                // unit; a value that is not lower gives HIGHER.
                float targetInGram = WeighingUtils.convertWeightValueFromUnitToGram(ingredient.getTargetQuantity(), ingredient.getUnit());
                item.setWeighingState(ingredient.getWeighingQuantityGram() < targetInGram
                        ? RecipeIngredientItem.STATE.LOWER : RecipeIngredientItem.STATE.HIGHER);
            }
        }
        return item;
    }

    /**
     * Never null: null entries are dropped.
     */
    @NonNull
    public static List<RecipeIngredientItem> from(@Nullable List<WeighingIngredient> ingredients, float rangePercentage) {
        // The items keep the order of the input list.
        List<RecipeIngredientItem> items = new ArrayList<>();
        if (ingredients != null) {
            for (WeighingIngredient ingredient : ingredients) {
                RecipeIngredientItem item = from(ingredient, rangePercentage);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }
}
