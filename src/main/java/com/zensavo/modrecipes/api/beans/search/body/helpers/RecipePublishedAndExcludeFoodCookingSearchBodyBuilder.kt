/*
 * Sets up, at construction, a recipe search body for ordinary recipes, meaning food & cooking
 * recipes are excluded. The caller chooses the sort. The body returns the full summary field set.
 * Results are limited to language, market, PRO source, community or public privacy, and published
 * or market-validated status. An appliance filter is added when appliances are given, and a facet
 * list is attached. The ugcEnabled flag decides whether only brand top recipes are allowed.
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

class RecipePublishedAndExcludeFoodCookingSearchBodyBuilder(lang: String, market: String,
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

        // This replaces any inherited filter list with a new one that starts with the language and
        // market filters. The later calls then append to it.
        fieldFilters = arrayListOf<RecipesFieldFilter>(langFilter, marketFilter)

        // When user-generated content is disabled, only BRAND top recipes match. When it is
        // enabled, the top-recipe type is left unrestricted.
        if (!ugcEnabled) {
            fieldFilters.add(RecipesFieldFilter("topRecipe.type.key", HashSet(Arrays.asList("BRAND"))))
        }

        addFieldFilters("id.sourceSystem.key", "PRO")
        addFieldFilters("privacyLevel.key", setOf("COMMUNITY", "PUBLIC"))
        // "exclusion" removes every recipe classified as food & cooking, which is the opposite of
        // the food & cooking builders.
        addFieldFilters("classifications.key_FOOD_COOKING", "IS_FOOD_COOKING", "exclusion")
        addFieldFilters("status.key", HashSet(Arrays.asList("PUBLISHED", "VALIDATED_MARKET")))

        if (appliances != null) {
            addAppliancesGroupFilter(appliances)
        }

        val facetList = ArrayList<RecipesFacetList>()

        // A facet is requested for each FilterType whose isFacet() is true, in declaration order.
        for (filterType in FilterType.values()) {
            if (filterType.isFacet()) {
                val facet = RecipesFacetList(filterType.key)
                // Only the PACKS facet carries extra params, a fixed string passed unchanged.
                if (filterType === FilterType.PACKS) {
                    facet.params = RecipesFacetListParams("PUBLISHED¤¤MARKETING")
                }

                facetList.add(facet)
            }
        }

        // The facets are set here at construction, not inside build().
        withFacetList(facetList)
    }
}
