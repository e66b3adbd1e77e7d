/*
 * Builds the basic search body: the requested fields, the caller's sort, and field filters for
 * language, market and the PUBLISHED or VALIDATED_MARKET status. Unlike the other builders here,
 * it sets no facets and no source-system or privacy filters.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType

class RecipesSearchBodyBuilder(lang: String,
                               market: String,
                               sort: RecipesSearchSortType,
                               ugcEnabled: Boolean)
    : SearchBodyBuilder(lang, market) {

    init {
        //Set sort
        this.sort = RecipesSort(sort.key, sort.sortDirection)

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
        fieldFilters = arrayListOf(
                RecipesFieldFilter("lang.key", hashSetOf(lang)),
                RecipesFieldFilter("market.key", hashSetOf(market)),
                RecipesFieldFilter("status.key", hashSetOf("PUBLISHED", "VALIDATED_MARKET"))
        )

        // TopRecipe type.key Filter
        if (!ugcEnabled) {
            // The result is narrowed to topRecipe.type.key BRAND only when UGC is off. This add
            // works because arrayListOf returns a mutable list.
            fieldFilters.add(RecipesFieldFilter("topRecipe.type.key", hashSetOf("BRAND")))
        }
    }
}
