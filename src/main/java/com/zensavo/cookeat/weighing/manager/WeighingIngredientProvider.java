/*
 * Holds one recipe's weighing ingredients as a single list with the weightible ones first, plus
 * the index just past the last weightible one, so callers can read all entries or only the
 * weightible prefix. loadRecipe rebuilds that list in a fixed order. It converts the recipe's
 * ingredients and carries over progress from the list it is about to replace. It then fills
 * unweighed ingredients from a search selection matched by name, sorts the result, swaps it in and
 * recomputes the index. Lookups by functional id read whatever the last loadRecipe or
 * setWeighingIngredients left.
 */
package com.zensavo.cookeat.weighing.manager;

import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient;
import com.zensavo.cookeat.weighing.WeighingConstants;
import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.zensavo.cookeat.weighing.utils.WeighingUtils.isWeightibleIngredient;

public class WeighingIngredientProvider {

    /**
     * Marks both an uncomputed limit and a failed lookup; it equals the -1 that List.indexOf
     * returns for an absent element, which the id lookups compare against.
     */
    private static final int INDEX_DEFAULT_VALUE = -1;

    // Index limit of weightible ingredients, INDEX_DEFAULT_VALUE when not computed
    int mWeightibleIndexLimit = INDEX_DEFAULT_VALUE;

    private List<WeighingIngredient> mWeighingIngredients = new ArrayList<>();

    /**
     * Collections.sort is stable, so returning 0 within the weightible group or within the other
     * group keeps each group in recipe order while moving weightible ones ahead: [N1, W1, N2, W2]
     * becomes [W1, W2, N1, N2]. The list is sorted in place.
     */
    private static void sortIngredients(List<WeighingIngredient> ingredients) {
        Collections.sort(ingredients, (o1, o2) -> {
            if (isWeightibleIngredient(o1) && isWeightibleIngredient(o2)) {
                return 0; //Keep weightible ingredient order unchanged
            } else if (isWeightibleIngredient(o1)) {
                return -1; //Put weightible ingredients first with respect to their order
            } else if (isWeightibleIngredient(o2)) {
                return 1; //Put weightible ingredients first with respect to their order
            } else {
                return 0; //Keep un-weightible ingredient order unchanged
            }
        });
    }

    public List<WeighingIngredient> getWeighingIngredients() {
        return getWeighingIngredients(false);
    }

    /**
     * With weightible false the stored list itself is returned. Otherwise the result is a subList
     * view of the range [0, limit), or a new empty list while the limit is still -1.
     * setWeighingIngredients does not recompute the limit.
     */
    public List<WeighingIngredient> getWeighingIngredients(boolean weightible) {
        if (!weightible) {
            return mWeighingIngredients;
        }

        if (mWeightibleIndexLimit == INDEX_DEFAULT_VALUE) {
            return new ArrayList<>();
        }

        return mWeighingIngredients.subList(0, mWeightibleIndexLimit);
    }

    public List<WeighingIngredient> getWeighingIngredients(List<String> functionalIds,
                                                           boolean weightible) {
        // An empty id filter means no filtering: the whole selected list is returned, not an empty
        // one.
        if (functionalIds.isEmpty()) {
            return getWeighingIngredients(weightible);
        }

        List<WeighingIngredient> weighingIngredients = new ArrayList<>();
        // Results follow the order of functionalIds, not list order; unknown ids are skipped and a
        // repeated id adds the same ingredient again. The probe object is matched through
        // WeighingIngredient's equals.
        for (String functionalId : functionalIds) {
            int indexOf = getWeighingIngredients(weightible).indexOf(
                    new WeighingIngredient(functionalId));
            if (indexOf != INDEX_DEFAULT_VALUE) {
                // The weightible view starts at index 0, so an index found in it is also valid in
                // the full list.
                weighingIngredients.add(mWeighingIngredients.get(indexOf));
            }
        }
        return weighingIngredients;
    }

    public WeighingIngredient getWeighingIngredient(String functionalId) {
        int indexOf = getIngredientIndex(functionalId);
        // Returns null both for a null id and for an id that is not present.
        return indexOf != INDEX_DEFAULT_VALUE ?
                mWeighingIngredients.get(indexOf) : null;
    }

    /**
     * Stores the given reference without copying, so resetList and loadRecipe later change the
     * caller's list too.
     */
    public void setWeighingIngredients(List<WeighingIngredient> weighingIngredients) {
        this.mWeighingIngredients = weighingIngredients;
    }

    /**
     * A null recipe leaves the current state untouched, whereas a recipe with no ingredient list
     * empties it.
     */
    public void loadRecipe(RecipesRecipe recipe, List<WeighingIngredient> weightibleIngredients) {

        if (recipe == null) {
            return;
        }

        if (recipe.getIngredients() == null) {
            resetList();
            return;
        }

        // This runs before resetList because it reads the previous list to carry over weighed
        // state and grams; clearing first would lose them.
        List<WeighingIngredient> computedIngredients =
                computeWeighingIngredients(recipe.getIngredients());
        computedIngredients = computeWeighingIngredientFromSearch(computedIngredients,
                weightibleIngredients);
        // Sorting must come before updateIndexLimit, which relies on the weightible entries
        // forming a prefix.
        sortIngredients(computedIngredients);
        resetList();
        mWeighingIngredients.addAll(computedIngredients);
        updateIndexLimit();
    }

    @SuppressWarnings("Convert2streamapi")
    private List<WeighingIngredient> computeWeighingIngredients(List<RecipesIngredient>
                                                                        recipesIngredients) {
        List<WeighingIngredient> list = new ArrayList<>();

        // A null returned by fromRecipeIngredient (a null recipe ingredient) is left out.
        for (RecipesIngredient recipesIngredient : recipesIngredients) {
            WeighingIngredient recipeWeighingIngredient =
                    WeighingIngredient.fromRecipeIngredient(recipesIngredient);

            if (recipeWeighingIngredient != null) {
                if (mWeighingIngredients.contains(recipeWeighingIngredient)) {

                    int indexOfExistingWeighingIngredient =
                            mWeighingIngredients.indexOf(recipeWeighingIngredient);

                    WeighingIngredient existingWeighingIngredient =
                            mWeighingIngredients.get(indexOfExistingWeighingIngredient);

                    if (WeighingConstants.isWeighingUnit(recipeWeighingIngredient.getUnit())) {
                        // Weighing unit: keep the grams quantity and weighed state already known
                        recipeWeighingIngredient.setWeighingQuantityGram(
                                existingWeighingIngredient.getWeighingQuantityGram());
                        recipeWeighingIngredient.setAlreadyWeighed(
                                existingWeighingIngredient.isAlreadyWeighed());
                    } else {
                        // Let user to reweigh ingredient when its recipe target quantity was changed
                        if (recipeWeighingIngredient.getTargetQuantity() ==
                                existingWeighingIngredient.getTargetQuantity()) {
                            recipeWeighingIngredient.setAlreadyWeighed(
                                    existingWeighingIngredient.isAlreadyWeighed());
                        }
                    }
                }
                list.add(recipeWeighingIngredient);
            }
        }

        return list;
    }

    private List<WeighingIngredient> computeWeighingIngredientFromSearch(List<WeighingIngredient>
                                                                                 ingredients,
                                                                         List<WeighingIngredient>
                                                                                 searchIngredients) {

        // Each unweighed ingredient takes the grams of a search entry whose referenced name
        // matches ignoring case and whose grams are positive, and is then marked weighed. Because
        // the flag is checked first, the first matching search entry wins. Ingredients already
        // weighed from the previous list are left alone. The input list is changed in place and
        // returned.
        for (WeighingIngredient ingredient : ingredients) {
            for (WeighingIngredient searchIngredient : searchIngredients) {
                if (searchIngredient.getNameReferenced() != null &&
                        ingredient.getNameReferenced() != null &&
                        ingredient.getNameReferenced().equalsIgnoreCase(
                                searchIngredient.getNameReferenced()) &&
                        !ingredient.isAlreadyWeighed() &&
                        searchIngredient.getWeighingQuantityGram() > 0) {
                    ingredient.setWeighingQuantityGram(
                            searchIngredient.getWeighingQuantityGram());
                    ingredient.setAlreadyWeighed(true);
                }
            }
        }
        return ingredients;
    }

    /**
     * This method sets the list index limit, just after the last weightible ingredient.
     */
    private void updateIndexLimit() {
        // Walks back from the end over non-weightible entries and stops at the last weightible
        // one. For [W, W, N], index 3 checks N and drops to 2, then index 2 checks W and stops, so
        // the limit is 2. With no weightible entry or an empty list the limit is 0, never -1.
        int index = mWeighingIngredients.size();

        boolean firstIngredientFind = true;
        while (index > 0 && firstIngredientFind) {
            firstIngredientFind = !isWeightibleIngredient(mWeighingIngredients.get(index - 1));

            if (firstIngredientFind) {
                index--;
            }
        }

        mWeightibleIndexLimit = index;
    }

    private void resetList() {
        // Resetting the limit means getWeighingIngredients(true) returns a new empty list until
        // updateIndexLimit runs again.
        mWeightibleIndexLimit = INDEX_DEFAULT_VALUE;
        mWeighingIngredients.clear();
    }

    /**
     * Linear scan comparing ids case-sensitively with String.equals. It returns the first match,
     * or -1, and it returns -1 at once for a null id.
     */
    private int getIngredientIndex(String functionalId) {
        int index = INDEX_DEFAULT_VALUE;
        if (functionalId != null) {
            int size = mWeighingIngredients.size();
            for (int i = 0; i < size; i++) {
                String currentId = mWeighingIngredients.get(i).getFunctionalId();
                if (functionalId.equals(currentId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
