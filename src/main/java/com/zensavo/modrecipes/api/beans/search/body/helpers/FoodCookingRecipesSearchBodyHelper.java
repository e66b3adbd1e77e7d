/*
 * Derives a food-cooking variant of a recipe search body without touching the caller's object: it
 * deep-copies the body through Java serialization, marks the FOOD_COOKING classification filter as
 * an inclusion, switches the sort to relevance, and narrows matching ingredient nested filters
 * from the NAME_PARENT_NAME fields to NAME alone. copyForFoodCooking is the only entry point, and
 * the private steps run in that order on the copy.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers;

import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter;
import com.zensavo.modrecipes.api.beans.search.body.RecipesNestedFieldFilters;
import com.zensavo.modrecipes.api.beans.search.body.RecipesNestedFieldFiltersGroup;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.NestedFieldFiltersFieldType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

public class FoodCookingRecipesSearchBodyHelper {

    private FoodCookingRecipesSearchBodyHelper() {

    }

    /**
     * Returns null after logging when the copy fails, for instance if any object reachable from
     * the body is not Serializable, so callers must handle null.
     */
    public static RecipesSearchBody copyForFoodCooking(RecipesSearchBody searchBody) {
        RecipesSearchBody copy;
        try {
            copy = cloneThroughSerialize(searchBody);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }

        setFoodCooking(copy);

        return copy;
    }

    private static void setFoodCooking(RecipesSearchBody searchBody) {
        for (RecipesFieldFilter recipesFieldFilter : searchBody.getFieldFilters()) {
            if ("classifications.key_FOOD_COOKING".equalsIgnoreCase(recipesFieldFilter.getField())) {
                recipesFieldFilter.setType("inclusion");
            }
        }

        SearchBodyUtils.setSortType(searchBody, RecipesSearchSortType.RELEVANCE);

        // Within each group only the first nested filter whose fields match NAME_PARENT_NAME is
        // rewritten, because the break leaves the inner loop.
        for (RecipesNestedFieldFiltersGroup group : searchBody.getIngredientsSelectedNestedFieldFiltersGroups()) {
            for (RecipesNestedFieldFilters recipesNestedFieldFilters : group.getRecipesNestedFieldFilters()) {
                if (areListsEqual(NestedFieldFiltersFieldType.NAME_PARENT_NAME.getValues(), recipesNestedFieldFilters.getFields())) {
                    recipesNestedFieldFilters.withFields(NestedFieldFiltersFieldType.NAME.getValues());
                    break;
                }
            }
        }
    }

    /**
     * Compares by size and membership, so order is ignored: ["a", "b"] against ["b", "a"] gives
     * true, and a null on either side gives false.
     */
    private static boolean areListsEqual(List<String> list1, List<String> list2) {
        return list1 != null
                && list2 != null
                && list1.size() == list2.size()
                && list1.containsAll(list2);
    }

    private static RecipesSearchBody cloneThroughSerialize(RecipesSearchBody searchBody) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        serializeToOutputStream(searchBody, bos);
        byte[] bytes = bos.toByteArray();

        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = new ObjectInputStream(bis);
        return (RecipesSearchBody) ois.readObject();
    }

    /**
     * Closing the ObjectOutputStream also closes the ByteArrayOutputStream, which has no effect on
     * its buffer, so toByteArray still works afterwards.
     */
    private static void serializeToOutputStream(Serializable object, OutputStream os) throws IOException {
        try (ObjectOutputStream oos = new ObjectOutputStream(os)) {
            oos.writeObject(object);
            oos.flush();
        }
    }
}
