/*
 * Predicate that is true when a field filter's field equals the key of the filter type fixed at
 * construction.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType

internal class IsFieldFilterOfType(private val filterType: FilterType)
    : (RecipesFieldFilter) -> Boolean {

    override fun invoke(it: RecipesFieldFilter): Boolean {
        return it.field == filterType.key
    }
}
