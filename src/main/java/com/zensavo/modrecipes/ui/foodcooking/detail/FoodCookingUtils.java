package com.zensavo.modrecipes.ui.foodcooking.detail;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import com.zensavo.modrecipes.api.foodcooking.detail.FoodCookingFacetType;
import com.zensavo.modrecipes.ui.foodcooking.detail.adapter.FoodCookingResult;

import java.util.ArrayList;
import java.util.List;

public class FoodCookingUtils {

    /**
     * Client-only key for the "All" choice; it is never sent in the search body.
     */
    private static final String FAKE_FACET_VALUE_ALL_KEY = "FAKE_FACET_VALUE_ALL_KEY";

    public static boolean isFakeAllFacetValueKey(String facetKey) {
        return FAKE_FACET_VALUE_ALL_KEY.equalsIgnoreCase(facetKey);
    }

    /**
     * @param facetType Facet kind
     * @param facets    List of facets
     * @return List of entries related to the asking facet kind
     */
    public static List<RecipesEntry> getFacetEntries(FoodCookingFacetType facetType, List<RecipesFacets> facets) {
        if (facets != null && !facets.isEmpty()) {
            for (RecipesFacets facet : facets) {
                // Facet names are compared ignoring case; the first matching facet wins and null
                // is returned when none match.
                if (facetType.getKey().equalsIgnoreCase(facet.getFacet())) {
                    return facet.getEntries();
                }
            }
        }

        return null;
    }

    /**
     * Searches and returns a specific facet entry among all given facets.
     *
     * @param facetKey the key of the wanted facet entry.
     * @param facets   the list of all the facets amongst which the wanted one will be searched.
     * @return the wanted facet entry; null if not found.
     */
    public static RecipesEntry getFacetEntry(String facetKey, List<RecipesFacets> facets) {
        if (facetKey == null || facetKey.isEmpty()) {
            return null;
        }

        List<RecipesEntry> facetEntries = new ArrayList<>();

        // The key prefix selects the facet type; COOKING is tested before COOKING_MODE, so a key
        // starting with both prefixes resolves against COOKING.
        if (facetKey.startsWith(FoodCookingFacetType.FRESHNESS.getClassificationKey())) {
            facetEntries = getFacetEntries(FoodCookingFacetType.FRESHNESS, facets);
        } else if (facetKey.startsWith(FoodCookingFacetType.CUTTING.getClassificationKey())) {
            facetEntries = getFacetEntries(FoodCookingFacetType.CUTTING, facets);
        } else if (facetKey.startsWith(FoodCookingFacetType.COOKING.getClassificationKey())) {
            facetEntries = getFacetEntries(FoodCookingFacetType.COOKING, facets);
        } else if (facetKey.startsWith(FoodCookingFacetType.COOKING_MODE.getClassificationKey())) {
            facetEntries = getFacetEntries(FoodCookingFacetType.COOKING_MODE, facets);
        }

        // getFacetEntries returns null when the type is absent from the facets.
        if (facetEntries != null) {
            for (RecipesEntry entry : facetEntries) {
                // Entry keys are matched by containment, not equality
                if (entry.getKey().contains(facetKey)) {
                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * Returns the classification key from the given type inside the given list of classifications.
     *
     * @param classifications the list of classifications to search through (of a recipe, usually).
     * @param type            the requested type.
     * @return the corresponding classification key; null if not found.
     */
    public static String getClassificationKey(List<String> classifications, FoodCookingFacetType type) {
        if (classifications == null) {
            return null;
        }

        for (String classification : classifications) {
            // Returns the first classification with the type's prefix; later ones of the same type
            // are ignored.
            if (classification.startsWith(type.getClassificationKey())) {
                return classification;
            }
        }

        return null;
    }

    /**
     * Transforms a RecipesSearchRecipe object to a FoodCookingResult object.
     *
     * @param recipe the recipe to transform.
     * @param facets the facets used to resolve the recipe's classification entries.
     * @return the FoodCookingResult object corresponding to the recipe.
     */
    public static FoodCookingResult transformToFoodCookingResult(RecipesSearchRecipe recipe, List<RecipesFacets> facets) {
        FoodCookingResult result = new FoodCookingResult();

        // Set the recipe and ingredient-specific data
        result.setRecipeId(recipe.getIdentifier().getFunctionalId());
        result.setIngredientName(recipe.getTitle());

        // A missing classification yields a null key, which getFacetEntry turns into a null entry,
        // leaving the fields unset.
        RecipesEntry cookingModeEntry = getFacetEntry(getClassificationKey(recipe.getClassifications(), FoodCookingFacetType.COOKING_MODE), facets);
        if (cookingModeEntry != null) {
            // Set the cooking mode data
            result.setCookingModeName(cookingModeEntry.getValue());
            result.setCookingModeFacetKey(cookingModeEntry.getKey());
            result.setCookingModeFacetPicto(cookingModeEntry.getExternalKey());
        }
        // Recipes without durations show a cooking time of 0.
        result.setCookingTime(recipe.getDurations() == null ? 0 : recipe.getDurations().getTotalTime());
        result.setCookingModeDescription(recipe.getTips());

        // Set the other facet fields
        RecipesEntry freshnessEntry = getFacetEntry(getClassificationKey(recipe.getClassifications(), FoodCookingFacetType.FRESHNESS), facets);
        if (freshnessEntry != null) {
            result.setFacetFreshness(freshnessEntry.getValue());
        }

        RecipesEntry cuttingEntry = getFacetEntry(getClassificationKey(recipe.getClassifications(), FoodCookingFacetType.CUTTING), facets);
        if (cuttingEntry != null) {
            result.setFacetCutting(cuttingEntry.getValue());
        }

        RecipesEntry cookingEntry = getFacetEntry(getClassificationKey(recipe.getClassifications(), FoodCookingFacetType.COOKING), facets);
        if (cookingEntry != null) {
            result.setFacetCooking(cookingEntry.getValue());
        }

        if (recipe.getYield() != null) {
            // Produces e.g. "500 g" for 500.0 and "1.5 kg" for 1.5.
            result.setFacetYield(format(recipe.getYield().getQuantity()) + " " + recipe.getYield().getAbbreviation());
        }
        return result;
    }

    private static String format(float quantity) {

        // Whole values print without ".0": 2.0 gives "2", 2.25 gives "2.25".
        long qty = (long) quantity;
        if (quantity == qty) {
            return String.format("%d", qty);
        } else {
            return String.format("%s", quantity);
        }
    }

    public static RecipesEntry createFakeAllFacetEntry() {
        RecipesEntry recipesEntry = new RecipesEntry();
        recipesEntry.setKey(FAKE_FACET_VALUE_ALL_KEY);
        return recipesEntry;
    }

    /**
     * Joins the non-empty parts with " • ", e.g. ("Fresh", null, "500 g", "") gives "Fresh • 500
     * g"; all empty gives "".
     */
    public static String buildSummaryString(String freshness, String cutting, String yield, String cooking) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(freshness)) {
            sb.append(freshness);
        }
        if (!TextUtils.isEmpty(cutting)) {
            if (sb.length() > 0) {
                sb.append(" • ");
            }
            sb.append(cutting);
        }
        if (!TextUtils.isEmpty(yield)) {
            if (sb.length() > 0) {
                sb.append(" • ");
            }
            sb.append(yield);
        }
        if (!TextUtils.isEmpty(cooking)) {
            if (sb.length() > 0) {
                sb.append(" • ");
            }
            sb.append(cooking);
        }

        return sb.toString();
    }

}
