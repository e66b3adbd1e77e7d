/*
 * Builds a search body for recipes modified after a given date, in one language and market, sorted
 * by the caller's sort type, and optionally narrowed by appliances and a minimum rating. The init
 * block first sets the sort and the returned fields, then builds the field filters in order, then
 * the full facet list. Only after the facet list is in place does it apply the UGC and rating
 * filter values. ugcEnabled chooses between two exclusive paths: when it is off, a
 * topRecipe.type.key BRAND field filter is added; when it is on, RECIPE_TYPE is reset to UGC.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetList
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetListParams
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType
import com.zensavo.modrecipes.api.search.recipes.filters.utils.FilterUtils
import com.zensavo.modrecipes.api.utils.DateUtils

import java.util.Date

class RecipeSearchBodyFromDateAndRatingBuilder(lang: String,
                                               market: String,
                                               sortType: RecipesSearchSortType,
                                               appliances: Set<Appliance>?,
                                               modificationDate: Date,
                                               minRating: Int,
                                               ugcEnabled: Boolean)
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
                RecipesFieldFilter("lang.key", hashSetOf(lang)),
                RecipesFieldFilter("market.key", hashSetOf(market))
        )
        // The later add calls go through this property, so it must hold a mutable list.
        this.fieldFilters = fieldFilters

        // TopRecipe type.key Filter
        if (!ugcEnabled) {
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

        //Status Key Filter
        addFieldFilters("status.key", hashSetOf("PUBLISHED", "VALIDATED_MARKET"))

        // Appliances Filter
        if (appliances != null) {
            // A null set skips the appliance filter entirely, while an empty set is still passed
            // to addAppliancesGroupFilter.
            addAppliancesGroupFilter(appliances)
        }

        //Facets Fetch
        val facets = ArrayList<RecipesFacetList>()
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

        // UGC
        if (ugcEnabled) {
            // UGC mode clears any existing RECIPE_TYPE value and then sets UGC. This takes the
            // place of the BRAND field filter that was skipped above.
            removeFilter(FilterType.RECIPE_TYPE)
            addFilterValue(FilterType.RECIPE_TYPE, "UGC")
        }

        // MinRating
        if (minRating != 0) {
            // Zero means no rating filter at all. Any other value, including a negative one, is
            // turned into a rating facet key by FilterUtils.
            val key = FilterUtils.getRatingFacetKey(minRating)

            addFilterValue(FilterType.RATING, key)
        }

        // modificationDate Filter
        this.fieldFilters.add(RecipesFieldFilter().apply {
            field = "modificationDate"
            match = "moreThan"
            // The date is formatted with DateUtils.simpleDateFormatRFC3339 into a one-element set
            // and matched with moreThan. This filter is appended after all the others.
            this.values = setOf(DateUtils.simpleDateFormatRFC3339.format(modificationDate))
        })
    }

}
