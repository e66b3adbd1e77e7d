/*
 * Builds one SuggestionDataSource on first access and then reuses it: a local store in front of a
 * remote search, using the RecipesApi resolved from Koin's root scope. deleteData clears the
 * stored suggestion and drops the instance, so the next access rebuilds it.
 */
package com.zensavo.modrecipes.api.recommendation.data

import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.RecipesSearchApi
import kotlin.jvm.JvmStatic
import org.koin.core.KoinComponent

object SuggestionApi : KoinComponent {

    private val rootScope = getKoin().rootScope

    private val recipesApi: RecipesApi by lazy { rootScope.get<RecipesApi>() }

    private var mSuggestionRepository: SuggestionDataSource? = null

    @JvmStatic
    val suggestionDataSource: SuggestionDataSource
        get() {
            // The instance is built only while the field is null, so after deleteData the next
            // read creates fresh local and remote sources.
            if (mSuggestionRepository == null) {
                val mRecipesApi = recipesApi.recipesDataSource
                val mRecipesSearchApi = RecipesSearchApi.getInstance()
                val mSuggestionRemoteDataSource = SuggestionRemoteDataSource(mRecipesApi, mRecipesSearchApi)
                val mSuggestionLocalDataSource = SuggestionLocalDataSource()
                mSuggestionRepository = SuggestionRepository(mSuggestionLocalDataSource, mSuggestionRemoteDataSource)
            }
            return mSuggestionRepository!!
        }

    /**
     * Reading suggestionDataSource here builds a repository if none exists, just so the stored
     * recipe can be cleared before the reference is dropped.
     */
    @JvmStatic fun deleteData() {
        suggestionDataSource.deleteSavedSuggestionRecipe()
        mSuggestionRepository = null
    }
}
