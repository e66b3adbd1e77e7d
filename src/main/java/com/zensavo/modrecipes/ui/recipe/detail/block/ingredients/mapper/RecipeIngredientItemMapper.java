/*
 * Converts API ingredient beans into RecipeIngredientItem view models for the ingredients list,
 * either one at a time or as a whole list. The list overload hands each element to the single-item
 * overload and drops any null result. As a result, a null list gives an empty list, and null
 * entries are skipped rather than kept.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.ui.recipe.detail.block.ingredients.view.RecipeIngredientItem;

import java.util.ArrayList;
import java.util.List;

public class RecipeIngredientItemMapper {

    private RecipeIngredientItemMapper() {
    }

    @Nullable
    public static RecipeIngredientItem from(@Nullable RecipesIngredient ingredient) {
        if (ingredient == null) {
            return null;
        }

        // The item's identity is the functional id, so getFid() must be non-null on every bean
        // passed in.
        RecipeIngredientItem recipeIngredientItem =
                new RecipeIngredientItem(ingredient.getFid().getFunctionalId());
        recipeIngredientItem.setDescription(ingredient.getApplicationDescription());
        // The type stays null when the bean has none, and the adapter then sorts and shows such
        // items without a section header.
        if (ingredient.getType() != null) {
            recipeIngredientItem.setType(ingredient.getType().getName());
        }
        return recipeIngredientItem;
    }

    @NonNull
    public static List<RecipeIngredientItem> from(@Nullable List<RecipesIngredient> ingredients) {
        // Always returns a new list, which is empty when the input is null.
        List<RecipeIngredientItem> items = new ArrayList<>();
        if (ingredients != null) {
            for (RecipesIngredient ingredient : ingredients) {
                RecipeIngredientItem item = from(ingredient);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }
}
