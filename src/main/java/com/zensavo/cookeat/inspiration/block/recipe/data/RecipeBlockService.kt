/*
 * Fetches recipes for a recipe block and turns them into list models, exposed as an RxJava Single.
 * load builds a search body with createSearchBody and passes it to the data source's
 * searchRecipes. The callback emits an error on failure or when too few recipes come back;
 * otherwise it maps at most neededElement recipes to tile models. buildUrlToCreateRecipe builds,
 * from the same module configuration and user service, the address used to create a recipe.
 */
package com.zensavo.cookeat.inspiration.block.recipe.data

import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.recipe.adapter.RecipesBlockItemsBean
import com.zensavo.cookeat.utils.safeOnError
import com.zensavo.cookeat.utils.safeOnSuccess
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.beans.search.RecipesPage
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType
import com.zensavo.modrecipes.ui.recipes.adapter.AbsAdapterModel
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService

import io.reactivex.Single

import java.util.Calendar

/**
 * load emits an error instead of a list when the search returns fewer than this many recipes.
 */
private const val minDisplayedElement = 4
/**
 * Cap on tiles built from one response: of 50 results only the first 10 become models, while 6
 * results give 6.
 */
private const val neededElement = 10
/**
 * Only the first page is requested, with up to pageSize results, so any recipes beyond it never
 * reach the block.
 */
private const val pageNumber = 0
private const val pageSize = 50

class RecipeBlockService(
        private val recipesApi: RecipesApi,
        private val recipesUserInformationService: RecipesUserInformationService,
        private val recipesDataSource: RecipesDataSource = recipesApi.recipesDataSource
) {

    fun load(minRatingFilter: Int, maxMonthFilter: Int, isUGC: Boolean): Single<List<AbsAdapterModel>> {
        // The search result arrives through a callback, so Single.create adapts it: each path of
        // the callback ends in exactly one success or one error call on the emitter.
        return Single.create { emitter ->
            recipesDataSource.searchRecipes(pageNumber, pageSize, null, false,
                    createSearchBody(minRatingFilter, maxMonthFilter, isUGC), false, this,
                    object : RecipesApi.RecipeListCallback<List<RecipesRecipe>> {
                        override fun onResponse(recipes: List<RecipesRecipe>?, page: RecipesPage?,
                                                isSuccess: Boolean, httpCode: Int) {
                            // An unsuccessful response becomes an error whatever the recipe list
                            // holds.
                            if (!isSuccess) {
                                emitter.safeOnError(RuntimeException("Failed to load recipes!"))
                                return
                            }

                            // Null, empty and short lists all take the error branch, so
                            // subscribers only ever receive lists of between 4 and 10 models.
                            if (recipes != null && !recipes.isEmpty() && recipes.size >= minDisplayedElement) {
                                val list = getRecipesModelListFromRecipesRecipesList(recipes)
                                emitter.safeOnSuccess(list)
                            } else {
                                emitter.safeOnError(RuntimeException("Failed to load the required quantity of recipes!"))
                            }
                        }

                        override fun onFailure(t: Throwable) {
                            emitter.safeOnError(t)
                        }
                    })
        }
    }

    internal fun createSearchBody(minRatingFilter: Int,
                                         maxMonthFilter: Int,
                                         isUGC: Boolean): RecipesSearchBody {
        // The lower date bound is now minus maxMonthFilter months, e.g. 3 gives the same moment
        // three months ago and 0 gives now.
        val calendarAftererence = Calendar.getInstance()
        calendarAftererence.add(Calendar.MONTH, -maxMonthFilter)
        val dateFrom = calendarAftererence.time

        val searchRecipesBody = SearchBodyBuilder.searchRecipesFromModificationDateAndRating(
                recipesApi.moduleConfiguration.lang,
                recipesApi.moduleConfiguration.market, RecipesSearchSortType.DATE, recipesApi.selectedAppliances,
                dateFrom, minRatingFilter, isUGC
        ).build()

        // For users who are not signed in, any privacy level filter from the builder is replaced
        // by one on privacyLevel.key that allows only PUBLIC.
        if (!recipesUserInformationService.isUserAuthenticated()) {
            SearchBodyUtils.removeFilter(searchRecipesBody, FilterType.PRIVACY_LEVEL)
            val fieldFilter = RecipesFieldFilter()
            fieldFilter.field = "privacyLevel.key"
            val recipesFilterValues = HashSet<String>()
            recipesFilterValues.add("PUBLIC")
            fieldFilter.values = recipesFilterValues
            searchRecipesBody.fieldFilters.add(fieldFilter)
        }

        return searchRecipesBody
    }

    internal fun getRecipesModelListFromRecipesRecipesList(list: List<RecipesRecipe>): List<AbsAdapterModel> {
        val models = ArrayList<AbsAdapterModel>()

        // models.size equals i on each pass, so list[i] is added only while i < list.size, which
        // keeps the index in range for short lists.
        for (i in 0 until neededElement) {
            if (models.size < list.size) {
                models.add(getRecipesModeFromRecipesRecipes(list[i]))
            }
        }

        return models
    }

    private fun getRecipesModeFromRecipesRecipes(recipesRecipes: RecipesRecipe): AbsAdapterModel {
        return RecipesBlockItemsBean(R.layout.view_recipe_tile, null, recipesRecipes)
    }

    /**
     * The URL takes in the selected appliances and the current user token.
     */
    fun buildUrlToCreateRecipe(): String {
        return recipesApi.moduleConfiguration.getUgcCreateRecipeUrl(recipesApi.selectedAppliances,
                recipesUserInformationService.getUserToken())
    }
}
