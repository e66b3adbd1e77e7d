/*
 * Turns an existing RecipesSearchBody back into a builder by assigning each of its parts to the
 * inherited properties.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType

class RecipeSearchBodyFromSearchBody(body: RecipesSearchBody)
    : SearchBodyBuilder("", "") {

    init {
        sort = body.sort
        group = body.group
        fieldFilters = body.fieldFilters
        fieldList = body.fieldList
        facetList = body.facetList
        facetFilters = body.facetFilters
        ingredientsSelectedNestedFieldFiltersGroups = body.ingredientsSelectedNestedFieldFiltersGroups
        ingredientsSelected = body.ingredientsSelected
        // A null sortType on the body falls back to ALPHABETICALLY.
        this.sortType = body.sortType ?: RecipesSearchSortType.ALPHABETICALLY
    }

}
