/*
 * Builds a search body for one language and market with the caller's sort type, the requested
 * fields and the full facet list, optionally narrowed by appliances. Its field filters are
 * language and market, a BRAND top recipe type when UGC is off, the PRO source system, the
 * COMMUNITY or PUBLIC privacy levels, and the food cooking classification call. Unlike the date
 * builder, it adds no status.key filter and no RECIPE_TYPE or rating facet values. The order of
 * steps is sort, fields, field filters, appliances, then facets.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetList
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetListParams
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType

class RecipesWithoutExcludedFoodCookingAndStatus(lang: String,
                                                 market: String,
                                                 sortType: RecipesSearchSortType,
                                                 ugcEnabled: Boolean,
                                                 appliances: Set<Appliance>?)
    : SearchBodyBuilder(lang, market) {

    init {
        //Sort
        sort = RecipesSort(sortType.key, sortType.sortDirection)

        //FieldList
        val values = HashSet<String>()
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
                RecipesFieldFilter().apply {
                    field = "lang.key"
                    this.values = hashSetOf(lang)
                },
                RecipesFieldFilter().apply {
                    field = "market.key"
                    this.values = hashSetOf(market)
                }
        )
        // The add calls below go through this property, so it must hold a mutable list.
        this.fieldFilters = fieldFilters

        // TopRecipe type.key Filter
        if (!ugcEnabled) {
            // When UGC is on, no top recipe type filter is added at all.
            this.fieldFilters.add(RecipesFieldFilter().apply {
                field = "topRecipe.type.key"
                this.values = hashSetOf("BRAND")
            })
        }

        // PRO Recipes Only
        addFieldFilters("id.sourceSystem.key", "PRO")

        // Privacy Level Filter
        addFieldFilters("privacyLevel.key", setOf("COMMUNITY", "PUBLIC"))

        // Cleaning food_cooking
        addFieldFilters("classifications.key_FOOD_COOKING", "IS_FOOD_COOKING", "exclusion")

        // Appliances Filter
        if (appliances != null) {
            // A null set skips the appliance filter, while an empty set is still passed on.
            addAppliancesGroupFilter(appliances)
        }

        //Facets Fetch
        val facets = ArrayList<RecipesFacetList>()
        // Adds one facet request for each FilterType with isFacet set, in enum order. Only PACKS
        // gets the fixed params string.
        for (filterType in FilterType.values()) {
            if (filterType.isFacet) {
                val recipesFacetList = RecipesFacetList(filterType.key)

                // For packs
                if (FilterType.PACKS == filterType) {
                    recipesFacetList.params = RecipesFacetListParams("PUBLISHED\u00a4\u00a4MARKETING")
                }

                facets.add(recipesFacetList)
            }
        }
        withFacetList(facets)
    }

}
