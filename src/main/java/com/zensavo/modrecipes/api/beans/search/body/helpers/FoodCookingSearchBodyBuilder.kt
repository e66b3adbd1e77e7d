/*
 * Prepares, at construction, a recipe search body that lists food & cooking recipes by title in
 * ascending order and returns only media, identifier, title and marketing food. Results are
 * limited to the given language and market, community or public privacy, the PRO source system,
 * and published or market-validated status. The given appliances can restrict them further.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort

import java.util.Arrays

class FoodCookingSearchBodyBuilder(
    lang: String,
    market: String,
    val appliances: Set<Appliance>?) : SearchBodyBuilder(lang, market) {

    init {
        sort = RecipesSort("title", "ASC")

        val fields = HashSet<String>()
        fields.add("resourceMedias")
        fields.add("identifier")
        fields.add("title")
        fields.add("marketingFood")
        fieldList = fields

        fieldFilters = ArrayList()
        fieldFilters.add(RecipesFieldFilter("lang.key", HashSet(Arrays.asList(lang))))
        fieldFilters.add(RecipesFieldFilter("market.key", HashSet(Arrays.asList(market))))
        fieldFilters.add(RecipesFieldFilter("privacyLevel.key", HashSet(Arrays.asList("COMMUNITY", "PUBLIC"))))
        fieldFilters.add(RecipesFieldFilter("id.sourceSystem.key", HashSet(Arrays.asList("PRO"))))
        // "inclusion" keeps only recipes that carry this classification. The recipe builders that
        // pass "exclusion" drop them instead.
        fieldFilters.add(RecipesFieldFilter("classifications.key_FOOD_COOKING", HashSet(Arrays.asList("IS_FOOD_COOKING")), "inclusion"))
        fieldFilters.add(RecipesFieldFilter("status.key", HashSet(Arrays.asList("PUBLISHED", "VALIDATED_MARKET"))))

        // Null appliances means no appliance restriction is added.
        if (appliances != null) {
            addAppliancesGroupFilter(appliances)
        }
    }
}
