/*
 * Collects the parts of a recipe search request in mutable builder state and turns them into a
 * RecipesSearchBody when build is called. These parts are group, sort, field and facet filters,
 * field and facet lists, selected ingredients and a sort type. Every with, add, set and remove
 * method changes the builder in place and returns it, so calls chain and the later call wins for
 * single-valued parts. addFilterValue and removeFilter use FilterType.isFacet to choose between
 * the field-filter list and the facet-filter list. The companion object's factory functions return
 * subclasses set up for particular searches, and build is open so those subclasses can extend it.
 */
package com.zensavo.modrecipes.api.beans.search.body.helpers

import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesFacetList
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesGroup
import com.zensavo.modrecipes.api.beans.search.body.RecipesNestedFieldFiltersGroup
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient
import java.util.Date

/**
 * lang and market are fixed at construction; the build shown here does not copy them into the
 * body.
 */
abstract class SearchBodyBuilder {
    val lang: String
    val market: String
    var group: RecipesGroup? = null
    var sort: RecipesSort? = null
    /**
     * Changed in place by the add, remove and set methods; addFieldFilters can leave several
     * entries on the same field, while addFilterValue merges into the first match.
     */
    var fieldFilters = mutableListOf<RecipesFieldFilter>()
    var fieldList = setOf<String>()
    var facetList = listOf<RecipesFacetList>()
    var facetFilters = mutableListOf<RecipesFacetFilter>()
    /**
     * Declared as read-only List although started as a mutable list; the with methods replace the
     * whole reference.
     */
    var ingredientsSelectedNestedFieldFiltersGroups: List<RecipesNestedFieldFiltersGroup> = mutableListOf()
    var ingredientsSelected: List<RecipesWeighingIngredient> = mutableListOf()
    /**
     * Kept apart from sort: withSort sets only sort and withSortType sets only sortType, and build
     * copies both without deriving one from the other.
     */
    var sortType = RecipesSearchSortType.ALPHABETICALLY

    constructor(lang: String, market: String) {
        this.lang = lang
        this.market = market
    }

    fun withSort(recipesSort: RecipesSort): SearchBodyBuilder {
        this.sort = recipesSort
        return this
    }

    /**
     * Builds the RecipesSort from the enum's key and sortDirection; sortType itself is left
     * unchanged.
     */
    fun withSort(sortType: RecipesSearchSortType): SearchBodyBuilder {
        withSort(RecipesSort(sortType.key, sortType.sortDirection))
        return this
    }

    fun withGroup(recipesGroup: RecipesGroup): SearchBodyBuilder {
        this.group = recipesGroup
        return this
    }

    /**
     * Appends without looking for an existing filter on the same field.
     */
    fun addFieldFilters(fieldFilters: RecipesFieldFilter): SearchBodyBuilder {
        this.fieldFilters.add(fieldFilters)
        return this
    }

    fun addFieldFilters(field: String, values: Set<String>): SearchBodyBuilder {
        addFieldFilters(RecipesFieldFilter(field, values))
        return this
    }

    fun addFieldFilters(field: String, value: String): SearchBodyBuilder {
        addFieldFilters(RecipesFieldFilter(field, setOf(value)))
        return this
    }

    fun addFieldFilters(field: String, value: String, type: String): SearchBodyBuilder {
        addFieldFilters(RecipesFieldFilter(field, setOf(value), type))
        return this
    }

    fun withRecipesIdFieldFilters(recipeIds: Set<String>): SearchBodyBuilder {
        val newValues = hashSetOf<String>()
        // Each id is matched both as given and in its variant path form
        recipeIds.forEach { currentValue ->
            if (!currentValue.contains("/v1/variants/"))
                newValues.add("/v1/variants/$currentValue/")
            newValues.add(currentValue)
        }
        // For ids {"abc", "/v1/variants/xyz/"} the values become {"/v1/variants/abc/", "abc",
        // "/v1/variants/xyz/"}; an empty id set still appends a filter, with no values.
        addFieldFilters(RecipesFieldFilter().apply {
            this.field = "id.functionalId"
            this.values = newValues
        })
        return this
    }

    fun withFieldList(fieldList: Set<String>): SearchBodyBuilder {
        this.fieldList = fieldList
        return this
    }

    fun withFacetList(facetList: List<RecipesFacetList>): SearchBodyBuilder {
        this.facetList = facetList
        return this
    }

    /**
     * Keeps the caller's list object, so later addFacetFilters calls add to that same list.
     */
    fun withFacetFilters(recipesFacetFilter: MutableList<RecipesFacetFilter>): SearchBodyBuilder {
        this.facetFilters = recipesFacetFilter
        return this
    }

    fun addFacetFilters(recipesFacetFilter: RecipesFacetFilter): SearchBodyBuilder {
        this.facetFilters.add(recipesFacetFilter)
        return this
    }

    fun withIngredientsSelectedNestedFieldFiltersGroups(ingredientsSelectedNestedFieldFiltersGroups: List<RecipesNestedFieldFiltersGroup>): SearchBodyBuilder {
        this.ingredientsSelectedNestedFieldFiltersGroups = ingredientsSelectedNestedFieldFiltersGroups
        return this
    }

    fun withIngredientsSelected(ingredientsSelected: List<RecipesWeighingIngredient>): SearchBodyBuilder {
        this.ingredientsSelected = ingredientsSelected
        return this
    }

    fun withSortType(sort: RecipesSearchSortType): SearchBodyBuilder {
        this.sortType = sort
        return this
    }

    /**
     * For a non-facet type, repeated calls with the same type collect values in one filter, e.g.
     * two DURATION calls give one filter with two values. For a facet type, every call appends a
     * new single-key facet filter with no merging.
     */
    fun addFilterValue(filterType: FilterType, value: String): SearchBodyBuilder {
        if (!filterType.isFacet()) {
            // The return inside let leaves addFilterValue itself, so no second filter is created
            // for an existing field.
            fieldFilters.find { it.field == filterType.key }?.let {
                it.values.add(value)
                return this
            }
            fieldFilters.add(
                RecipesFieldFilter().apply {
                    this.field = filterType.key
                    this.values = hashSetOf(value)
                    // match and type are set only when the filter is first created; values merged
                    // in later keep whatever the first call set.
                    if (filterType == FilterType.DURATION) match = "lessThan"
                    else if (filterType == FilterType.KITCHENWARE) type = "exclusion"
                }
            )
        } else {
            facetFilters.add(
                RecipesFacetFilter().apply {
                    facet = filterType.key
                    key = value
                    // Only EXCLUDED_FOOD facets are marked as exclusion; other facets leave type
                    // unset.
                    if (filterType == FilterType.EXCLUDED_FOOD) type = "exclusion"
                }
            )
        }
        return this
    }

    fun removeFilter(filterType: FilterType): SearchBodyBuilder {
        // Clears every entry of that type from the matching list, not just the first one.
        if (filterType.isFacet()) facetFilters.removeAll(IsFacetFilterOfType(filterType))
        else fieldFilters.removeAll(IsFieldFilterOfType(filterType))
        return this
    }

    /**
     * Looks up the appliance-group field ignoring case, then sets its values to the group ids of
     * the given appliances. For example, appliances with group ids "g1" and "g2" give values
     * {"g1", "g2"}, whether the filter is new or already there.
     */
    fun addAppliancesGroupFilter(appliances: Set<Appliance>): SearchBodyBuilder {
        val values = hashSetOf<String>()
        val applianceFilter =
            fieldFilters.find { "applianceGroups.reference.key".equals(it.field, true) }
        if (applianceFilter == null) {
            appliances.forEach {
                values.add(it.groupId)
            }
            addFieldFilters("applianceGroups.reference.key", values)
        } else {
            // Replace the existing appliance group values
            appliances.forEach {
                values.add(it.groupId)
            }
            // Clearing before addAll makes this a replacement rather than a union; the existing
            // filter's other settings stay as they were.
            applianceFilter.values.clear()
            applianceFilter.values.addAll(values)
        }

        return this
    }

    /**
     * Leaves exactly one kitchenware field filter. Unlike addFilterValue, which always marks a new
     * KITCHENWARE filter as exclusion, this lets the caller choose inclusion.
     */
    fun setKitchenwareKeysFilter(
        kitchenwareListKeys: Set<String>,
        exclusive: Boolean
    ): SearchBodyBuilder {
        // Without this removal an older kitchenware filter, such as one from addFilterValue, would
        // stay beside the new one.
        removeFilter(FilterType.KITCHENWARE)

        fieldFilters.add(
            RecipesFieldFilter().apply {
                this.field = FilterType.KITCHENWARE.key
                // Stores the caller's set itself, not a copy.
                this.values = kitchenwareListKeys
                this.type = if (exclusive) "exclusion" else "inclusion"
            }
        )
        return this
    }

    /**
     * Moves each accumulated part onto a new body object; subclasses can override this to add
     * their own parts.
     */
    open fun build(): RecipesSearchBody {
        return RecipesSearchBody().apply {
            group = this@SearchBodyBuilder.group
            sort = this@SearchBodyBuilder.sort
            fieldList = this@SearchBodyBuilder.fieldList
            fieldFilters = this@SearchBodyBuilder.fieldFilters
            facetList = this@SearchBodyBuilder.facetList
            facetFilters = this@SearchBodyBuilder.facetFilters
            ingredientsSelected = this@SearchBodyBuilder.ingredientsSelected
            ingredientsSelectedNestedFieldFiltersGroups =
                this@SearchBodyBuilder.ingredientsSelectedNestedFieldFiltersGroups
            sortType = this@SearchBodyBuilder.sortType
        }
    }

    /**
     * Each factory passes its arguments straight to a subclass constructor and returns that
     * subclass, so callers can reach subclass-specific methods.
     */
    companion object {
        @JvmStatic
        fun searchForFoodCooking(
            lang: String,
            market: String,
            appliances: Set<Appliance>?
        ): FoodCookingSearchBodyBuilder {
            return FoodCookingSearchBodyBuilder(lang, market, appliances)
        }

        @JvmStatic
        fun searchForFoodCookingFacet(
            lang: String,
            market: String,
            ingredientName: String,
            ingredientQuantity: String?,
            domains: Set<String>?
        ): FoodCookingFacetSearchBodyBuilder {
            return FoodCookingFacetSearchBodyBuilder(
                lang,
                market,
                ingredientName,
                ingredientQuantity,
                domains
            )
        }

        @JvmStatic
        fun searchForFoodCookingWithMarketingFood(
            lang: String,
            market: String,
            marketingFood: String,
            appliances: Set<Appliance>?
        ): FoodCookingWithMarketingFoodSearchBodyBuilder {
            return FoodCookingWithMarketingFoodSearchBodyBuilder(
                lang,
                market,
                marketingFood,
                appliances
            )
        }

        @JvmStatic
        fun searchForRecipes(
            lang: String,
            market: String,
            sort: RecipesSearchSortType = RecipesSearchSortType.POPULARITY,
            ugcEnabled: Boolean = false
        ): RecipesSearchBodyBuilder {
            return RecipesSearchBodyBuilder(lang, market, sort, ugcEnabled)
        }

        @JvmStatic
        fun searchRecipesForVariant(
            lang: String,
            market: String,
            topRecipeId: String,
            yieldValue: String
        ): RecipeSearchBodyForVariantBuilder {
            return RecipeSearchBodyForVariantBuilder(lang, market, topRecipeId, yieldValue)
        }

        @JvmStatic
        fun searchRecipesFromModificationDateAndRating(
            lang: String,
            market: String,
            sortType: RecipesSearchSortType,
            appliances: Set<Appliance>?,
            modificationDate: Date,
            minRating: Int,
            ugcEnabled: Boolean
        ): RecipeSearchBodyFromDateAndRatingBuilder {
            return RecipeSearchBodyFromDateAndRatingBuilder(
                lang,
                market,
                sortType,
                appliances,
                modificationDate,
                minRating,
                ugcEnabled
            )
        }

        @JvmStatic
        fun searchRecipesPublishedWithoutExcludedFoodCooking(
            lang: String,
            market: String,
            sortType: RecipesSearchSortType,
            withUgcEnabled: Boolean,
            appliances: Set<Appliance>?
        ): RecipePublishedAndExcludeFoodCookingSearchBodyBuilder {
            return RecipePublishedAndExcludeFoodCookingSearchBodyBuilder(
                lang,
                market,
                sortType,
                withUgcEnabled,
                appliances
            )
        }

        @JvmStatic
        fun searchRecipesPublishedWithoutValidatedToMarket(
            lang: String,
            market: String,
            sortType: RecipesSearchSortType,
            withUgcEnabled: Boolean,
            appliances: Set<Appliance>?
        ): RecipePublishedAndExcludeFoodCookingWithoutValidatedToMarketSearchBodyBuilder {
            return RecipePublishedAndExcludeFoodCookingWithoutValidatedToMarketSearchBodyBuilder(
                lang,
                market,
                sortType,
                withUgcEnabled,
                appliances
            )
        }

        @JvmStatic
        fun searchRecipesWithoutExcludedFoodCookingAndStatus(
            lang: String,
            market: String,
            sortType: RecipesSearchSortType,
            withUgcEnabled: Boolean,
            appliances: Set<Appliance>?
        ): RecipesWithoutExcludedFoodCookingAndStatus {
            return RecipesWithoutExcludedFoodCookingAndStatus(
                lang,
                market,
                sortType,
                withUgcEnabled,
                appliances
            )
        }

        /**
         * Starts a builder from an already built body instead of from a language and market.
         */
        @JvmStatic
        fun searchFromBody(body: RecipesSearchBody): RecipeSearchBodyFromSearchBody {
            return RecipeSearchBodyFromSearchBody(body)
        }
    }
}
