/*
 * Picks one random recipe from a rating-sorted recipe search. It builds a search body with a
 * minimum rating filter and, when asked, a PUBLIC-only privacy filter. It then runs one search for
 * page 0 with up to 100 results and passes the converted SuggestionRecipe to the callback. It only
 * reads; saving and deleting belong to the local store.
 */
package com.zensavo.modrecipes.api.recommendation.data

import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.beans.search.RecipesPage
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource
import com.zensavo.modrecipes.api.recommendation.bean.SuggestionRecipe
import com.zensavo.modrecipes.api.recommendation.utils.transformRecipeRecipesIntoSuggestionRecipe
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType
import com.zensavo.modrecipes.api.search.recipes.filters.utils.FilterUtils
import java.util.Random

private const val SEARCH_RECIPE_PAGE_NUMBER = 0

private const val SEARCH_RECIPE_QUERY = ""

private const val SEARCH_RECIPE_PAGE_SIZE = 100

/**
 * Passed to FilterUtils.getRatingFacetKey to build the rating filter value that createSearchBody
 * adds.
 */
private const val SEARCH_RECIPE_RATE = 4

internal class SuggestionRemoteDataSource(
        private val mRecipesRepository: RecipesDataSource,
        private val mRecipesSearchApi: RecipesSearchApi) : SuggestionDataSource {

    override fun getSuggestionRecipe(usePublicPrivacy: Boolean, suggestionCallback: SuggestionDataSource.SuggestionCallback) {
        val searchBody = createSearchBody(usePublicPrivacy)

        mRecipesRepository.searchRecipes(SEARCH_RECIPE_PAGE_NUMBER, SEARCH_RECIPE_PAGE_SIZE,
                SEARCH_RECIPE_QUERY, false, searchBody, false, this, object : RecipesApi.RecipeListCallback<List<RecipesRecipe>> {
            override fun onResponse(response: List<RecipesRecipe>?, pagination: RecipesPage?, success: Boolean, errorCode: Int) {
                // A failed, null or empty response becomes onSuccess(null), so the repository
                // stores nothing and the next request searches again. With 37 results, nextInt(37)
                // picks an index from 0 to 36, each equally likely.
                val suggestionRecipe: SuggestionRecipe? = when {
                    !success || response == null || response.isEmpty() -> null
                    else -> response[Random().nextInt(response.size)].transformRecipeRecipesIntoSuggestionRecipe()
                }
                suggestionCallback.onSuccess(suggestionRecipe)
            }

            override fun onFailure(t: Throwable) {
                suggestionCallback.onFailure(t)
            }
        })
    }

    override fun saveSuggestionRecipe(suggestionRecipe: SuggestionRecipe) {
        // Only reads are supported here; SuggestionRepository sends saves and deletes to the local
        // store instead.
        throw UnsupportedOperationException()
    }

    override fun deleteSavedSuggestionRecipe() {
        throw UnsupportedOperationException()
    }

    private fun createSearchBody(usePublicPrivacy: Boolean): RecipesSearchBody {
        // Starts from the recommendation body sorted by rating, then adds the rating filter built
        // from SEARCH_RECIPE_RATE.
        val body = mRecipesSearchApi.getRecommendationSearchBody(RecipesSearchSortType.RATING, false)
        SearchBodyUtils.addFilterValue(body, FilterType.RATING, FilterUtils.getRatingFacetKey(SEARCH_RECIPE_RATE))

        if (usePublicPrivacy) {
            // The PRIVACY_LEVEL filter is removed before a field filter on privacyLevel.key with
            // the single value PUBLIC is added, so one privacy constraint replaces the other.
            SearchBodyUtils.removeFilter(body, FilterType.PRIVACY_LEVEL)
            val privacyLevelFilter = RecipesFieldFilter()
            privacyLevelFilter.field = "privacyLevel.key"
            privacyLevelFilter.values = hashSetOf("PUBLIC")
            body.fieldFilters.add(privacyLevelFilter)
        }

        return body
    }
}
