/*
 * Predicate that is true when a facet filter's facet equals the key of the filter type fixed at
 * construction.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetFilter
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType

internal class IsFacetFilterOfType(private val filterType: FilterType)
    : (RecipesFacetFilter) -> Boolean {

    override fun invoke(it: RecipesFacetFilter): Boolean {
        return it.facet == filterType.key
    }
}
