/*
 * Produces a packs search body in a single static call. The body is sorted by the given sort type,
 * returns media, domain and name, and is filtered to one language, market, domain and published
 * status.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.PacksFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.PacksSearchBody
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.packs.filters.beans.PacksSearchSortType

object PacksSearchBodyHelper {

    @JvmStatic
    fun getPacksSearchBody(lang: String,
                           market: String,
                           domain: String,
                           packsSearchSortType: PacksSearchSortType): PacksSearchBody {
        val packsSearchBody = PacksSearchBody()
        packsSearchBody.sort = RecipesSort(packsSearchSortType.key, packsSearchSortType.sortDirection)
        packsSearchBody.setFieldList(setOf("medias", "domain", "name"))

        // Each filter matches exactly one value. Language is matched on "name.lang" rather than
        // "lang.key".
        val fieldFilters = ArrayList<PacksFieldFilter>()
        fieldFilters.add(filter("name.lang", lang))
        fieldFilters.add(filter("market.key", market))
        fieldFilters.add(filter("domain.key", domain))
        fieldFilters.add(filter("status.key", "PUBLISHED"))

        packsSearchBody.setFieldFilters(fieldFilters)
        return packsSearchBody
    }

    /**
     * Wraps a single value in a one-element set, which is the form setValues takes.
     */
    private fun filter(field: String, value: String): PacksFieldFilter {
        val f = PacksFieldFilter()
        f.setField(field)
        f.setValues(setOf(value))
        return f
    }
}
