/*
 * Sets up a recipe search body entirely in its init block, using state inherited from
 * SearchBodyBuilder. The body asks only for recipe ids, sorted by first-ingredient quantity in
 * descending order. Results are limited to one language and market, the food & cooking
 * classification, and published or market-validated status. Given domains can narrow them further.
 * The ingredient constraint is a single nested filter group scoped to "recipe". That group matches
 * the ingredient name and a fixed unit key, plus an upper bound on quantity when one is supplied.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesNestedFieldFilters
import com.zensavo.modrecipes.api.beans.search.body.RecipesNestedFieldFiltersGroup
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.recipes.filters.beans.NestedFieldFiltersFieldType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.NestedFieldFiltersMatchType

import java.util.Arrays

/**
 * Helper to instantiate a food & cooking body
 */
class FoodCookingFacetSearchBodyBuilder(lang: String, market: String,
                                        ingredientName: String,
                                        ingredientQuantity: String?,
                                        domains: Set<String>?) : SearchBodyBuilder(lang, market) {

    init {
        sort = RecipesSort("firstIngredient.quantity", "DESC")

        val fields = HashSet<String>()
        fields.add("id")
        fieldList = fields

        fieldFilters = ArrayList()
        fieldFilters.add(RecipesFieldFilter("lang.key", HashSet(Arrays.asList<String>(lang))))
        fieldFilters.add(RecipesFieldFilter("market.key", HashSet(Arrays.asList<String>(market))))
        fieldFilters.add(RecipesFieldFilter("classifications.key_FOOD_COOKING", HashSet(Arrays.asList<String>("IS_FOOD_COOKING"))))
        fieldFilters.add(RecipesFieldFilter("status.key", HashSet(Arrays.asList<String>("PUBLISHED", "VALIDATED_MARKET"))))

        // A null domains set adds no domain filter at all. An empty set is still passed through as
        // a filter.
        if (domains != null)
            fieldFilters.add(RecipesFieldFilter("domain.key", domains))

        val nestedFieldFiltersList = ArrayList<RecipesNestedFieldFilters>()

        // The quantity arrives as a string and uses a LESS_THAN match, so only quantities below it
        // match. When it is null, quantity is not constrained.
        if (ingredientQuantity != null)
            nestedFieldFiltersList.add(RecipesNestedFieldFilters()
                    .withFields(NestedFieldFiltersFieldType.QUANTITY.values)
                    .withValue(ingredientQuantity)
                    .withMatch(NestedFieldFiltersMatchType.LESS_THAN.value))

        // The unit filter and the name filter are always added, whatever the other arguments are.
        nestedFieldFiltersList.add(RecipesNestedFieldFilters()
                .withFields(NestedFieldFiltersFieldType.UNIT.values)
                .withValue("UNIT_27"))

        nestedFieldFiltersList.add(RecipesNestedFieldFilters()
                .withFields(NestedFieldFiltersFieldType.NAME.values)
                .withValue(ingredientName))

        // The inherited list of selected ingredient groups is cleared before this group is added.
        // That makes this group the only ingredient constraint, whatever the superclass placed
        // there.
        val nestedFieldFiltersGroup = RecipesNestedFieldFiltersGroup()
        nestedFieldFiltersGroup.scope = "recipe"
        nestedFieldFiltersGroup.setRecipesNestedFieldFilters(nestedFieldFiltersList)

        (ingredientsSelectedNestedFieldFiltersGroups as MutableList).clear()
        (ingredientsSelectedNestedFieldFiltersGroups as MutableList).add(nestedFieldFiltersGroup)
    }
}
