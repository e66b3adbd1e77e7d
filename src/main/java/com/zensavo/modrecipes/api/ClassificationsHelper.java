package com.zensavo.modrecipes.api;

import com.zensavo.modrecipes.api.beans.get.RecipesClassification;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

/**
 * Static lookups over a recipe's classifications; every method tolerates a null recipe or null
 * classification list and then reports "absent" (false or null).
 */
public class ClassificationsHelper {

    /**
     * True only when the SPECIFIC_RECIPE classification's key is GOURMET, compared ignoring case.
     */
    public static boolean isGourmetRecipe(RecipesRecipe recipe) {
        return doesRecipeContainClassificationValueForKey(recipe, RecipesConstants.Classification.Type.SPECIFIC_RECIPE, RecipesConstants.Classification.Value.GOURMET);
    }

    public static boolean isFoodCookingRecipe(RecipesRecipe recipe) {
        return doesRecipeContainClassificationValueForKey(recipe, RecipesConstants.Classification.Type.FOOD_COOKING, RecipesConstants.Classification.Value.IS_FOOD_COOKING);
    }

    /**
     * Returns the value of the first FOOD_CUTTING classification, or null when the recipe, its
     * list or that type is missing; the same pattern holds for the three getters below.
     */
    public static String getFoodCuttingClassificationName(RecipesRecipe recipe) {
        RecipesClassification recipesClassification = getClassificationForType(recipe, RecipesConstants.Classification.Type.FOOD_CUTTING);
        return recipesClassification == null ? null : recipesClassification.getValue();
    }

    public static String getFoodFreshnessClassificationName(RecipesRecipe recipe) {
        RecipesClassification recipesClassification = getClassificationForType(recipe, RecipesConstants.Classification.Type.FOOD_FRESHNESS);
        return recipesClassification == null ? null : recipesClassification.getValue();
    }

    public static String getFoodCookingModeClassificationName(RecipesRecipe recipe) {
        RecipesClassification recipesClassification = getClassificationForType(recipe, RecipesConstants.Classification.Type.COOKING_MODE);
        return recipesClassification == null ? null : recipesClassification.getValue();
    }

    public static String getFoodCookingCookingClassificationName(RecipesRecipe recipe) {
        RecipesClassification recipesClassification = getClassificationForType(recipe, RecipesConstants.Classification.Type.COOKING);
        return recipesClassification == null ? null : recipesClassification.getValue();
    }

    /**
     * Finds the first {@link RecipesClassification} of the {@link RecipesRecipe} whose type key matches
     * {@code StringType} (case-insensitive) and checks whether its key matches {@code StringValue}
     * (case-insensitive). Returns false if any parameter is null.
     *
     * @param recipe The {@link RecipesRecipe} being tested.
     * @param StringType Type of classification to look for.
     * @param StringValue Key expected for the classification of that type.
     *
     * @return Whether the classification found for {@code StringType} has a key equal to {@code StringValue}.
     */
    private static boolean doesRecipeContainClassificationValueForKey(RecipesRecipe recipe, String StringType, String StringValue) {
        if (StringType != null && StringValue != null && recipe != null && recipe.getClassifications() != null) {
            RecipesClassification recipesClassification = getClassificationForType(recipe, StringType);
            // Only the first classification of the type is checked, so a later one of the same
            // type carrying the expected key still yields false.
            return recipesClassification != null && StringValue.equalsIgnoreCase(recipesClassification.getKey());
        }
        return false;
    }

    /**
     * Returns the first match in list order, comparing type keys ignoring case; classifications
     * with a null type are skipped rather than dereferenced.
     */
    private static RecipesClassification getClassificationForType(RecipesRecipe recipe, String StringType) {
        if (recipe != null && StringType != null && recipe.getClassifications() != null) {
            for (RecipesClassification recipesClassification : recipe.getClassifications()) {
                if (recipesClassification.getType() != null) {
                    if (StringType.equalsIgnoreCase(recipesClassification.getType().getKey())) return recipesClassification;
                }
            }
        }
        return null;
    }
}
