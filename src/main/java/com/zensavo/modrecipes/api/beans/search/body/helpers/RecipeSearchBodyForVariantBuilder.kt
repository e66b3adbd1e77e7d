/*
 * Builds a search body for the variants of one top recipe, in one language and market, sorted by
 * popularity, filtered to topRecipe.type.key BRAND, and limited to one top recipe id and one yield
 * quantity. The init block works in a fixed order: first the sort and the returned fields, then
 * the field filters stacked on a mutable list, then a request for every facet type, and last the
 * two variant filters. Every step writes properties inherited from SearchBodyBuilder.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetList
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetListParams
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType

class RecipeSearchBodyForVariantBuilder(lang: String,
                                        market: String,
                                        topRecipeId: String,
                                        yieldValue: String)
    : SearchBodyBuilder(lang, market) {

    init {
        //Sort
        sort = RecipesSort(RecipesSearchSortType.POPULARITY.key, RecipesSearchSortType.POPULARITY.sortDirection)

        //FieldList
        val values = HashSet<String>()
        // Names of the fields to return. They are held in a HashSet, so duplicates collapse and
        // their order is not kept.
        values.addAll(arrayOf(
                "resourceMedias",
                "domain",
                "identifier",
                "title",
                "lang",
                "market",
                "brand",
                "creator",
                "publicationDate",
                "community",
                "topRecipe.type",
                "topRecipe.id",
                "privacyLevel",
                "durations.totalTime",
                "classifications",
                "marketingFood",
                "yield.quantity",
                "yield.unit")
        )
        fieldList = values

        //FieldFilters
        val fieldFilters: MutableList<RecipesFieldFilter> = arrayListOf(
                RecipesFieldFilter("lang.key", hashSetOf(lang)),
                RecipesFieldFilter("market.key", hashSetOf(market))
        )
        // Later filters are added through this property, so it must hold a mutable list.
        this.fieldFilters = fieldFilters

        // TopRecipe type.key Filter
        addFieldFilters("topRecipe.type.key", hashSetOf("BRAND"))

        // PRO Recipes Only
        addFieldFilters("id.sourceSystem.key", "PRO")

        // Privacy Level Filter
        addFieldFilters("privacyLevel.key", setOf("COMMUNITY", "PUBLIC"))

        // Cleaning food_cooking
        addFieldFilters("classifications.key_FOOD_COOKING", "IS_FOOD_COOKING", "exclusion")

        //Status Key Filter
        addFieldFilters("status.key", hashSetOf("PUBLISHED", "VALIDATED_MARKET"))

        //Facets Fetch
        val facets = ArrayList<RecipesFacetList>()
        // Adds one facet request for each FilterType whose isFacet flag is set, in enum
        // declaration order.
        for (filterType in FilterType.values()) {
            if (filterType.isFacet) {
                val recipesFacetList = RecipesFacetList(filterType.key)

                // For packs
                if (FilterType.PACKS == filterType) {
                    // Only the PACKS facet gets params, and the string is passed on as written.
                    recipesFacetList.params = RecipesFacetListParams("PUBLISHED\u00a4\u00a4MARKETING")
                }

                facets.add(recipesFacetList)
            }
        }
        withFacetList(facets)

        //Variantes
        addFieldFilters("topRecipe.id.functionalId", setOf("/v1/recipes/$topRecipeId/", topRecipeId))
        // The id filter above carries both the path form and the bare id. For id 42 the set holds
        // "/v1/recipes/42/" and "42". The yield filter takes a single value.
        addFieldFilters("yield.quantity", setOf(yieldValue))
    }

}
