/*
 * Sets up, at construction, a recipe search body for ordinary recipes, excluding food & cooking
 * recipes and sorted by the caller's sort type. Results are limited to language, market, PRO
 * source, and community or public privacy. An optional appliance filter and a facet list are added
 * too. It mirrors RecipePublishedAndExcludeFoodCookingSearchBodyBuilder with one difference. The
 * status filter here accepts only PUBLISHED, so market-validated recipes are left out.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetList
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetListParams
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType

import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet

class RecipePublishedAndExcludeFoodCookingWithoutValidatedToMarketSearchBodyBuilder(lang: String, market: String,
                                                                                     sortType: RecipesSearchSortType,
                                                                                     ugcEnabled: Boolean, appliances: Set<Appliance>?) : SearchBodyBuilder(lang, market) {

    init {
        sort = RecipesSort(sortType.key, sortType.sortDirection)

        val fields = HashSet<String>()
        fields.add("resourceMedias")
        fields.add("domain")
        fields.add("identifier")
        fields.add("title")
        fields.add("lang")
        fields.add("market")
        fields.add("brand")
        fields.add("creator")
        fields.add("publicationDate")
        fields.add("community")
        fields.add("topRecipe.type")
        fields.add("topRecipe.id")
        fields.add("privacyLevel")
        fields.add("durations.totalTime")
        fields.add("classifications")
        fields.add("marketingFood")
        fields.add("yield.quantity")
        fields.add("yield.unit")
        fieldList = fields

        val langFilter = RecipesFieldFilter()
        langFilter.field = "lang.key"
        langFilter.values = hashSetOf(lang)

        val marketFilter = RecipesFieldFilter()
        marketFilter.field = "market.key"
        marketFilter.values = hashSetOf(market)

        // This replaces any inherited filter list with a new one headed by the language and market
        // filters, which the later calls append to.
        fieldFilters = arrayListOf<RecipesFieldFilter>(langFilter, marketFilter)

        // When user-generated content is disabled, matches are limited to BRAND top recipes. When
        // it is enabled, there is no top-recipe type filter.
        if (!ugcEnabled) {
            fieldFilters.add(RecipesFieldFilter("topRecipe.type.key", HashSet(Arrays.asList("BRAND"))))
        }

        addFieldFilters("id.sourceSystem.key", "PRO")
        addFieldFilters("privacyLevel.key", setOf("COMMUNITY", "PUBLIC"))
        // "exclusion" drops every recipe classified as food & cooking.
        addFieldFilters("classifications.key_FOOD_COOKING", "IS_FOOD_COOKING", "exclusion")
        // The status is a single value, so recipes that are only VALIDATED_MARKET do not match.
        addFieldFilters("status.key", "PUBLISHED")

        if (appliances != null) {
            addAppliancesGroupFilter(appliances)
        }

        val facetList = ArrayList<RecipesFacetList>()

        // Facets come from each FilterType whose isFacet() is true. Only PACKS receives the fixed
        // params string.
        for (filterType in FilterType.values()) {
            if (filterType.isFacet()) {
                val facet = RecipesFacetList(filterType.key)
                if (filterType === FilterType.PACKS) {
                    facet.params = RecipesFacetListParams("PUBLISHED¤¤MARKETING")
                }

                facetList.add(facet)
            }
        }

        // The facet list is attached during construction, so nothing more needs to be done before
        // build().
        withFacetList(facetList)
    }
}
