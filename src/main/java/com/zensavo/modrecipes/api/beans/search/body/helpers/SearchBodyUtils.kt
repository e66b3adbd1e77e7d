/*
 * Extension functions that read and edit the filters, sort and ingredient selections held in a
 * RecipesSearchBody, plus an object that forwards to them with the body passed first. Filters live
 * in two lists: facetFilters, where a facet type may have several entries that each carry one key,
 * and fieldFilters, where a type is looked up as its first entry and keeps its values in a set.
 * All lookups match FilterType.key against the entry's facet or field name, and the setters remove
 * old entries before adding new ones. Ingredient selections are groups of nested field filters,
 * where an update is a remove followed by an add.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesNestedFieldFilters
import com.zensavo.modrecipes.api.beans.search.body.RecipesNestedFieldFiltersGroup
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.foodcooking.detail.FoodCookingFacetType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.NestedFieldFiltersFieldType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.NestedFieldFiltersGroupScopeType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.NestedFieldFiltersMatchType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient
import com.zensavo.modrecipes.api.beans.search.body.helpers.setSortType as setSortTypeExtension

/**
 * Swaps in the new object at the same list position for the first ingredient whose id matches
 * ignoring case; later duplicates are left alone, and nothing is added when no id matches.
 */
fun RecipesSearchBody.updateSelectedIngredient(selectedIngredient: RecipesWeighingIngredient) {
    val iter = ingredientsSelected.listIterator()
    while (iter.hasNext()) {
        val ingredient = iter.next()
        if (ingredient.ingredientId.equals(selectedIngredient.ingredientId, true)) {
            iter.set(selectedIngredient)
            break
        }
    }
}

/**
 * Returns true at the first type that has a field filter (non-facet types only) or any facet
 * entry. RECIPE_TYPE is skipped unless isUgcEnabled, while PRIVACY_LEVEL still counts here, unlike
 * in getActiveFiltersCount.
 */
fun RecipesSearchBody.hasActiveFilters(isUgcEnabled: Boolean): Boolean {
        FilterType.values().forEach {
            if (it != FilterType.RECIPE_TYPE || isUgcEnabled) {
                if (!it.isFacet && findFieldFilter(it) != null) return true
                if (findFacetFilter(it).isNotEmpty()) return true
            }
        }
        return false
    }

fun RecipesSearchBody.getActiveFiltersCount(isUgcEnabled: Boolean): Int {
    var count = 0
    FilterType.values().forEach {
        // Each type adds at most one, however many facet entries or values it holds, so three
        // EXCLUDED_FOOD entries count as 1.
        if ((it != FilterType.RECIPE_TYPE || isUgcEnabled) && it != FilterType.PRIVACY_LEVEL && (!it.isFacet && findFieldFilter(it) != null || findFacetFilter(it)
                        .isNotEmpty())) {
            count++
        }
    }

    // A packs facet together with the pack field filter counts as a single active filter
    if (!findFacetFilter(FilterType.PACKS).isNullOrEmpty() && findFieldFilter(FilterType.PACK_FILTER) != null) {
        // For example, a loop count of 3 that includes both a packs facet and a pack field filter
        // drops to 2.
        count--
    }

    return count
}

/**
 * Only the first field filter whose field equals the key exactly is returned, or null when none
 * does.
 */
fun RecipesSearchBody.findFieldFilter(filterType: FilterType): RecipesFieldFilter? {
    return fieldFilters.firstOrNull { filterType.key == it.field }
}

/**
 * Facet types can hold several entries, so every match is returned; an empty list means the type
 * is unset.
 */
private fun RecipesSearchBody.findFacetFilter(filterType: FilterType): List<RecipesFacetFilter> {
    return facetFilters.filter { filterType.key == it.facet }
}

/**
 * Same lookup keyed by FoodCookingFacetType, so these facets share the facetFilters list with
 * FilterType facets.
 */
private fun RecipesSearchBody.findFacetFilter(filterType: FoodCookingFacetType): List<RecipesFacetFilter> {
    return facetFilters.filter { filterType.key == it.facet }
}

fun RecipesSearchBody.containsFilterValue(filterType: FilterType, value: String): Boolean {
    if (filterType.isFacet) {
        // Facet keys are compared ignoring case, while field values use the set's exact contains;
        // a missing filter or null values gives false.
        return findFacetFilter(filterType).any { it.key.equals(value, true) }
    } else {
        return findFieldFilter(filterType)?.values?.contains(value) ?: false
    }
}

/**
 * Returns all the values of a given filter type.
 * @return Null if there is no value or if the filter is not set.
 */
fun RecipesSearchBody.getFilterValues(filterType: FilterType): Set<String>? {
    if (filterType.isFacet) {
        val filters = findFacetFilter(filterType)
        // A set, so equal keys from separate facet entries collapse into one; null and empty keys
        // are skipped.
        val result: MutableSet<String> = HashSet()
        filters.forEach {
            if (it.key != null && it.key.isNotEmpty()) result.add(it.key)
        }

        if (result.isEmpty()) return null

        return result
    } else {
        // Returns the filter's own values set rather than a new one, and null when that set is
        // null or empty.
        return findFieldFilter(filterType)?.takeIf { it.values?.isNotEmpty() ?: false }?.values
    }
}

fun RecipesSearchBody.setFilterValue(filterType: FilterType, value: String) {
    if (filterType.isFacet) {
        // Removing every entry of the type first leaves exactly one entry, holding this value,
        // after the add.
        findFacetFilter(filterType).let { filters ->
            this.facetFilters.removeAll(filters)
        }
        this.facetFilters.add(createFacetFilter(filterType, value))
    } else {
        // The old filter is discarded rather than edited, so any extra values and its match or
        // type settings are replaced by createFieldFilter's defaults.
        findFieldFilter(filterType)?.let { existingFilter ->
            this.fieldFilters.remove(existingFilter)
        }
        this.fieldFilters.add(createFieldFilter(filterType, value))
    }
}

@Deprecated("Use SearchBodyBuilder.addFilterValue() instead")
fun RecipesSearchBody.addFilterValue(filterType: FilterType, value: String) {
    // A facet entry is appended without checking for an equal key, so the same value can appear
    // twice.
    if (filterType.isFacet) {
        this.facetFilters.add(createFacetFilter(filterType, value))
    } else {
        val currentFilter = findFieldFilter(filterType)
        // Extends the existing filter's values; only when none exists is a new filter created.
        currentFilter?.let {
            it.values.add(value)
        } ?: let {
            fieldFilters.add(createFieldFilter(filterType, value))
        }
    }
}

/**
 * Earlier entries are kept, so values for one facet type accumulate, including repeats of the same
 * value.
 */
fun RecipesSearchBody.addFoodCookingFacetValue(facetType: FoodCookingFacetType, value: String) {
    facetFilters.add(RecipesFacetFilter().apply {
        facet = facetType.key
        key = value
    })
}

/**
 * Drops every entry of that facet type; nothing happens if there are none.
 */
fun RecipesSearchBody.removeFoodCookingFacet(facetType: FoodCookingFacetType) {
    this.findFacetFilter(facetType).let { filters ->
        this.facetFilters.removeAll(filters)
    }
}

@Deprecated("Use : SeachBodyBuilder.removeFilter() instead")
fun RecipesSearchBody.removeFilter(filterType: FilterType) {
    // Clears the whole type: all of its facet entries, or its first field filter.
    if (filterType.isFacet) {
        findFacetFilter(filterType).let { facetFilters.removeAll(it) }
    } else {
        findFieldFilter(filterType)?.let {
            fieldFilters.remove(it)
        }
    }
}

fun RecipesSearchBody.removeFilterValue(filterType: FilterType, value: String?) {
    if (filterType.isFacet) {
        // The loop walks the separate list returned by findFacetFilter, so removing from
        // facetFilters inside it does not disturb the iteration. Every entry matching ignoring
        // case goes, and a null value matches only entries whose key is null.
        findFacetFilter(filterType).forEach {
            if (it.key.equals(value, true)) {
                facetFilters.remove(it)
            }
        }
    } else {
        findFieldFilter(filterType)?.let { filter ->
            filter.values.remove(value)
            // Dropping the emptied filter makes findFieldFilter return null again, so the type
            // stops counting as active.
            if (filter.values.isEmpty()) {
                fieldFilters.remove(filter)
            }
        }
    }
}

@Deprecated("use RecipesSearchBodyBuilder.addFilterValue()")
private fun createFieldFilter(filterType: FilterType, value: String): RecipesFieldFilter {
    return RecipesFieldFilter().apply {
        field = filterType.key
        values = HashSet<String>().apply { add(value) }
        if (filterType == FilterType.DURATION) match = "lessThan"
        if (filterType == FilterType.KITCHENWARE) type = "exclusion"
    }
}

private fun createFacetFilter(filterType: FilterType, value: String): RecipesFacetFilter {
    return RecipesFacetFilter().apply {
        facet = filterType.key
        key = value
        // Only EXCLUDED_FOOD entries are marked as exclusions; other facets leave type as the bean
        // sets it.
        if (filterType == FilterType.EXCLUDED_FOOD) type = "exclusion"
    }
}

@Deprecated("Use Builder withSort instead")
fun RecipesSearchBody.setSortType(recipesSearchSortType: RecipesSearchSortType) {
    // Writes into the existing sort object instead of replacing it.
    with(this.sort) {
        name = recipesSearchSortType.key
        direction = recipesSearchSortType.sortDirection
    }
}

/**
 * The first enum constant in declaration order whose key equals the sort name ignoring case wins;
 * an unknown or unset name falls back to RELEVANCE.
 */
fun RecipesSearchBody.getActiveSort(): RecipesSearchSortType {
    RecipesSearchSortType.values().forEach {
        if (it.key.equals(sort.name, true)) return it
    }
    return RecipesSearchSortType.RELEVANCE
}

/**
 * Walks every group in order and keeps duplicates; a group whose filter list is null is skipped.
 */
fun RecipesSearchBody.getIngredientNamesFromNestedFieldFilters(): List<String> {
    val ingredientNames = arrayListOf<String>()
    ingredientsSelectedNestedFieldFiltersGroups.forEach {
        it.recipesNestedFieldFilters?.forEach {
            // Only filters whose fields include all of NAME_PARENT_NAME's fields count as name
            // filters, so quantity and unit filters are ignored.
            if (it.fields.containsAll(NestedFieldFiltersFieldType.NAME_PARENT_NAME.values)) {
                ingredientNames.addAll(it.values)
            }
        }
    }
    return ingredientNames
}

fun RecipesSearchBody.addIngredientSelectedNestedFieldFiltersGroup(ingredientName: String, ingredientQuantity: String?) {
    val nestedGroup = RecipesNestedFieldFiltersGroup().apply {
        scope = NestedFieldFiltersGroupScopeType.RECIPE.value
        val filters = ArrayList<RecipesNestedFieldFilters>()
        // With a quantity, a less-than quantity filter and a fixed unit filter come before the
        // name filter; with a null quantity the group holds only the name filter.
        ingredientQuantity?.let {
            filters.add(RecipesNestedFieldFilters().withFields(NestedFieldFiltersFieldType.QUANTITY.values)
                            .withValue(it)
                            .withMatch(NestedFieldFiltersMatchType.LESS_THAN.value))
            filters.add(RecipesNestedFieldFilters().withFields(NestedFieldFiltersFieldType.UNIT.values)
                            .withValue("UNIT_27"))
        }
        filters.add(RecipesNestedFieldFilters().withFields(NestedFieldFiltersFieldType.NAME_PARENT_NAME.values)
                        .withValue(ingredientName))
        recipesNestedFieldFilters = filters
    }
    ingredientsSelectedNestedFieldFiltersGroups.add(nestedGroup)
}

fun RecipesSearchBody.removeIngredientSelectedNestedFieldFiltersGroup(ingredientName: String) {
    var nestedGroup: RecipesNestedFieldFiltersGroup? = null
    // Any filter whose values contain the name exactly selects its group; the labelled break ends
    // both loops, so at most one group is removed.
    loop@ for (group in ingredientsSelectedNestedFieldFiltersGroups) {
        for (filter in group.recipesNestedFieldFilters) {
            if (filter.values.contains(ingredientName)) {
                nestedGroup = group
                break@loop
            }
        }
    }
    nestedGroup?.let {
        ingredientsSelectedNestedFieldFiltersGroups.remove(it)
    }
}

fun RecipesSearchBody.updateIngredientSelectedNestedFieldFiltersGroup(ingredientName: String, ingredientQuantity: String?) {
    // The old group is removed first so the name is not listed twice; the new group goes to the
    // end of the list, and with no earlier group this just adds one.
    removeIngredientSelectedNestedFieldFiltersGroup(ingredientName)
    addIngredientSelectedNestedFieldFiltersGroup(ingredientName, ingredientQuantity)
}

/**
 * The functions above, called on a body passed first, for Java callers and for Kotlin callers
 * that name the holder (SearchBodyUtils.removeFilter(body, type)). RecipesSearchBody has a member
 * setSortType (the client-side sort type), so the extension is reached through its alias.
 */
object SearchBodyUtils {
    @JvmStatic fun updateSelectedIngredient(body: RecipesSearchBody, selectedIngredient: RecipesWeighingIngredient) = body.updateSelectedIngredient(selectedIngredient)
    @JvmStatic fun hasActiveFilters(body: RecipesSearchBody, isUgcEnabled: Boolean) = body.hasActiveFilters(isUgcEnabled)
    @JvmStatic fun getActiveFiltersCount(body: RecipesSearchBody, isUgcEnabled: Boolean) = body.getActiveFiltersCount(isUgcEnabled)
    @JvmStatic fun findFieldFilter(body: RecipesSearchBody, filterType: FilterType) = body.findFieldFilter(filterType)
    @JvmStatic fun containsFilterValue(body: RecipesSearchBody, filterType: FilterType, value: String) = body.containsFilterValue(filterType, value)
    @JvmStatic fun getFilterValues(body: RecipesSearchBody, filterType: FilterType) = body.getFilterValues(filterType)
    @JvmStatic fun setFilterValue(body: RecipesSearchBody, filterType: FilterType, value: String) = body.setFilterValue(filterType, value)
    @JvmStatic fun addFilterValue(body: RecipesSearchBody, filterType: FilterType, value: String) = body.addFilterValue(filterType, value)
    @JvmStatic fun addFoodCookingFacetValue(body: RecipesSearchBody, facetType: FoodCookingFacetType, value: String) = body.addFoodCookingFacetValue(facetType, value)
    @JvmStatic fun removeFoodCookingFacet(body: RecipesSearchBody, facetType: FoodCookingFacetType) = body.removeFoodCookingFacet(facetType)
    @JvmStatic fun removeFilter(body: RecipesSearchBody, filterType: FilterType) = body.removeFilter(filterType)
    @JvmStatic fun removeFilterValue(body: RecipesSearchBody, filterType: FilterType, value: String?) = body.removeFilterValue(filterType, value)
    @JvmStatic fun setSortType(body: RecipesSearchBody, recipesSearchSortType: RecipesSearchSortType) = body.setSortTypeExtension(recipesSearchSortType)
    @JvmStatic fun getActiveSort(body: RecipesSearchBody) = body.getActiveSort()
    @JvmStatic fun getIngredientNamesFromNestedFieldFilters(body: RecipesSearchBody) = body.getIngredientNamesFromNestedFieldFilters()
    @JvmStatic fun addIngredientSelectedNestedFieldFiltersGroup(body: RecipesSearchBody, ingredientName: String, ingredientQuantity: String?) = body.addIngredientSelectedNestedFieldFiltersGroup(ingredientName, ingredientQuantity)
    @JvmStatic fun removeIngredientSelectedNestedFieldFiltersGroup(body: RecipesSearchBody, ingredientName: String) = body.removeIngredientSelectedNestedFieldFiltersGroup(ingredientName)
    @JvmStatic fun updateIngredientSelectedNestedFieldFiltersGroup(body: RecipesSearchBody, ingredientName: String, ingredientQuantity: String?) = body.updateIngredientSelectedNestedFieldFiltersGroup(ingredientName, ingredientQuantity)
}
