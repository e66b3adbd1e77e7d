/*
 * Loads UGC recipes that have one moderation status and exposes the callback-based search as an
 * RxJava Single. load builds the search body through toSearchBody, which also registers a
 * recipe-type filter on the shared RecipesSearchApi. It then runs the search on recipesApi's data
 * source and maps the callback results onto the Single's emitter. Each subscription repeats the
 * whole search.
 */
package com.zensavo.modrecipes.api.mycreations.block.data

import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.beans.search.RecipesPage
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType

import io.reactivex.Single

import timber.log.Timber

private const val PAGE_NUMBER = 0

private const val PAGE_SIZE = 50

private const val SEARCH_TEXT = ""

class MyCreationsService constructor(
    private val recipesApi: RecipesApi,
    private val recipesSearchApi: RecipesSearchApi
) {

    /**
     * Each entry's value is the status string sent in the STATUS field filter; for example,
     * MY_CREATIONS_PUBLISHED sends VALIDATED_MARKET.
     */
    enum class Type(val value: String) {
        MY_CREATIONS_PUBLISHED("VALIDATED_MARKET"),
        MY_CREATIONS_WAITING_FOR_MODERATION("VALIDATED_PARTNER"),
        MY_CREATION_TO_BE_CORRECTED("TO_BE_CORRECTED")
    }

    /**
     * Nothing runs until subscription, and each subscriber triggers its own search and its own
     * addFilterField call. Only page 0 is requested, with a page size of 50.
     */
    fun load(type: Type): Single<List<RecipesRecipe>> {
        return Single.create { emitter ->
            val body = toSearchBody(type)
            recipesApi.recipesDataSource
                .searchRecipes(
                    PAGE_NUMBER,
                    PAGE_SIZE,
                    SEARCH_TEXT,
                    true,
                    body,
                    false,
                    type,
                    object : RecipesApi.RecipeListCallback<List<RecipesRecipe>> {
                        override fun onResponse(
                            recipes: List<RecipesRecipe>,
                            page: RecipesPage?,
                            isSuccess: Boolean,
                            httpCode: Int
                        ) {
                            // A response with isSuccess false becomes an error whatever httpCode
                            // holds, and the page argument is not used.
                            if (isSuccess) {
                                // The isDisposed checks skip delivery to a subscriber that has
                                // already disposed.
                                if (!emitter.isDisposed) emitter.onSuccess(recipes)
                            } else {
                                if (!emitter.isDisposed) {
                                    emitter.onError(RuntimeException("Failed to load my creations!"))
                                }
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                            Timber.e(
                                throwable,
                                "Error when trying to get the number of waiting for validation recipes"
                            )
                            if (!emitter.isDisposed) emitter.onError(throwable)
                        }
                    }
                )
        }
    }

    /**
     * Side effect: before reading the shared search API's default body without status, this adds a
     * UGC recipe-type filter to that API's RECIPES body.
     */
    private fun toSearchBody(type: Type): RecipesSearchBody {
        recipesSearchApi.addFilterField(
            RecipesSearchApi.SearchBodyType.RECIPES,
            FilterType.RECIPE_TYPE,
            "UGC"
        )
        val searchBody = recipesSearchApi.defaultSearchBodyWithoutStatus
        // The set holds one element, so the STATUS filter matches only the chosen type's status
        // string.
        val list = hashSetOf<String?>(type.value)
        val f = RecipesFieldFilter()
        f.field = FilterType.STATUS.key
        f.values = list

        // The STATUS filter is appended to whatever field filters the default body already holds.
        searchBody.fieldFilters.add(f)
        return searchBody
    }

}
