/*
 * Builds a recipe search body for brand recipes tied to one marketing food, sorted by relevance.
 * The work is split across two stages. The init block sets the sort, the returned fields, the
 * language and market filters, and the status and BRAND top-recipe filters. The remaining filters
 * and the facet list are added only when build() runs, and the result of super.build() is then
 * returned. That means the marketing food, source system, privacy, classification and appliance
 * constraints are applied at build time rather than at construction.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetList
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.foodcooking.detail.FoodCookingFacetType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType

import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet

/**
 * Helper to instantiate a marketing food body
 */
class FoodCookingWithMarketingFoodSearchBodyBuilder(lang: String, market: String,
                                                    val marketingFood: String,
                                                    val appliances: Set<Appliance>?) : SearchBodyBuilder(lang, market) {

    init {
        sort = RecipesSort(RecipesSearchSortType.RELEVANCE.key, RecipesSearchSortType.RELEVANCE.sortDirection)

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

        fieldFilters = ArrayList()
        fieldFilters.add(RecipesFieldFilter("lang.key", HashSet(Arrays.asList(lang))))
        fieldFilters.add(RecipesFieldFilter("market.key", HashSet(Arrays.asList(market))))
        addFieldFilters("status.key", HashSet(Arrays.asList("PUBLISHED", "VALIDATED_MARKET")))
        // Only recipes whose top-recipe type is BRAND are matched, so there is no switch for
        // user-generated recipes here.
        addFieldFilters("topRecipe.type.key", HashSet(Arrays.asList("BRAND")))
    }

    /**
     * Every filter and facet is added before delegating to super.build(), whose result is
     * returned. Reordering these steps would call the parent before this state is in place.
     */
    override fun build(): RecipesSearchBody {
        addFieldFilters("id.sourceSystem.key", "PRO")
        addFieldFilters("privacyLevel.key", HashSet(Arrays.asList("COMMUNITY", "PUBLIC")))
        addFieldFilters("classifications.key_FOOD_COOKING", "IS_FOOD_COOKING", "inclusion")
        addFieldFilters("status.key", HashSet(Arrays.asList("PUBLISHED", "VALIDATED_MARKET")))
        // The marketing food value is matched as a single-element set.
        addFieldFilters("marketingFood", HashSet(Arrays.asList(marketingFood)))
        // Null appliances skips the appliance filter.
        if (appliances != null) {
            addAppliancesGroupFilter(appliances)
        }

        // One facet is requested for each FoodCookingFacetType constant, in declaration order, and
        // each is keyed by that constant's key.
        val facetList = ArrayList<RecipesFacetList>()
        for (facetType in FoodCookingFacetType.values()) {
            facetList.add(RecipesFacetList(facetType.key))
        }

        withFacetList(facetList)
        return super.build()
    }
}
